/*
 * Presenter of the account widget. getUser reads the current user from DataManager. changePassword
 * shows loading and sends the new password, and when the answer arrives it ends loading before
 * anything else. On ErrorNone the stored current user gets the new password and is saved and
 * redrawn. The message then shown is the server's reason, or a default text when a successful
 * answer has none.
 */
package com.app.usersettingwidget.account;

import android.text.TextUtils;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.zennelio.main.R;

/**
 * The account of the current user and its password change (changePassword); the new password is
 * kept with the stored account for the next login.
 */
public class UserSettingAccountPresenter extends BasePresenter {

    private UserSettingAccountWidget widget;
    private DataManager dataManager;

    public UserSettingAccountPresenter(UserSettingAccountWidget widget) {
        this.widget = widget;
        dataManager = ApiManager.getDataManager();
    }

    @Override
    public BaseView getView() {
        return widget;
    }

    public UserDetailP getUser() {
        return dataManager.getCurrentUser();
    }

    public void changePassword(final String password) {
        widget.showLoading();
        dataManager.changePassword(password, new ResultCallback<GeneralResultP>() {

            @Override
            public void onResult(GeneralResultP result) {
                widget.onRequestFinished();
                // When checkResult rejects the answer, no message is shown here.
                if (!checkResult(result, false)) {
                    return;
                }
                String msg = result.getError_reason();
                if (result.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                    // The user is saved before showUser, so the widget's next getUser call sees
                    // the new password, for example on resume or in the password dialog.
                    UserDetailP user = dataManager.getCurrentUser();
                    user.setPassword(password);
                    dataManager.saveCurrentUser(user);
                    widget.showUser(user);
                    if (TextUtils.isEmpty(msg)) {
                        msg = widget.getString(R.string.txt_user_account_pass_changed);
                    }
                }
                widget.showMessage(msg);
            }
        });
    }
}
