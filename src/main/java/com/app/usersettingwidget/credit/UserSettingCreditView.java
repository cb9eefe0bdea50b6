package com.app.usersettingwidget.credit;

import com.app.ui.BaseView;

/**
 * Host of UserSettingCreditWidget: opens the screen of each credibility entry.
 */
public interface UserSettingCreditView extends BaseView {

    /**
     * One method per entry button; the widget does no navigation itself.
     */
    void openInfo();

    void openPhoto();

    void openBindPhone();

    void openCheckId();
}
