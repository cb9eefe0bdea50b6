package com.app.userinfowidget.nickname;

import com.app.ui.BaseView;

/**
 * Host of UserNickNameWidget.
 */
public interface UserNickNameView extends BaseView
{
    
    /**
     * The nickname typed is empty or longer than allowed.
     */
    void showNicknameWarning();
}
