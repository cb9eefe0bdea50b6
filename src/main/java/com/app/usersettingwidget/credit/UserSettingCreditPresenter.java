/*
 * Presenter of the credit widget. load shows loading and requests the own user detail. Only a
 * successful answer is drawn, and it then chains loadHonest, which asks for the credibility
 * figure. On success the loading indicator stays up across both requests, and whichever step stops
 * the chain ends it.
 */
package com.app.usersettingwidget.credit;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.HonestP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

/**
 * Loads the own profile (getUserDetail("")) for the state of each entry, then the credibility
 * figure (getHonest).
 */
public class UserSettingCreditPresenter extends BasePresenter {

    private UserSettingCreditWidget widget;
    private DataManager dataManager;

    public UserSettingCreditPresenter(UserSettingCreditWidget widget) {
        this.widget = widget;
        dataManager = ApiManager.getDataManager();
    }

    @Override
    public BaseView getView() {
        return widget;
    }

    public void load() {
        widget.showLoading();
        dataManager.getUserDetail("", new ResultCallback<UserDetailP>() {

            @Override
            public void onResult(UserDetailP user) {
                if (user == null) {
                    widget.showNetworkError();
                } else if (user.getError() != BaseProtocol.Error.ErrorNone.getValue()) {
                    // The chain stops here, so loading is ended before the server's reason is
                    // toasted.
                    widget.onRequestFinished();
                    widget.showToast(user.getError_reason());
                } else {
                    widget.showUser(user);
                    // Loading is left on; loadHonest ends it.
                    loadHonest();
                }
            }
        });
    }

    private void loadHonest() {
        dataManager.getHonest(new ResultCallback<HonestP>() {

            @Override
            public void onResult(HonestP honest) {
                // Loading is ended before checkResult, so the indicator goes away whatever the
                // answer. A failed figure leaves the level text as it was.
                widget.onRequestFinished();
                if (!checkResult(honest, true)) {
                    return;
                }
                if (honest.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                    widget.showHonest(honest.getHonest());
                }
            }
        });
    }
}
