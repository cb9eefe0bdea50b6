/*
 * Lets the account widget ask its host to open phone binding.
 */
package com.app.usersettingwidget.account;

import com.app.ui.BaseView;

/**
 * Host of UserSettingAccountWidget.
 */
public interface UserSettingAccountView extends BaseView {

    void openBindPhone();
}
