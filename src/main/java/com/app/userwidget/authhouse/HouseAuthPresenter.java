/*
 * Presenter for the house verification form. It takes the current user from the DataManager
 * singleton once, at construction, and keeps that object for the widget to read. submitAuth sends
 * the form through DataManager.authHouse and wraps the request in the view's loading calls. On
 * success it marks the cached user as pending (status 0) and re-renders it through showUserDetail,
 * which locks the form; an error reply is shown as a toast.
 */
package com.app.userwidget.authhouse;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.HouseInfoB;
import com.app.ui.BaseView;

public class HouseAuthPresenter extends BasePresenter {
    private AuthHouseView view;
    private DataManager dataManager;
    private UserDetailP currentUser;

    public HouseAuthPresenter(AuthHouseView iview) {
        view = iview;
        dataManager = ApiManager.getInstance();
        currentUser = dataManager.getCurrentUser();
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void submitAuth(HouseInfoB info, HttpProgress progress) {
        view.startRequestData();
        dataManager.authHouse(info, new ResultCallback<GeneralResultP>() {
            @Override
            public void onResult(GeneralResultP obj) {
                view.requestDataFinish();
                // Replies that checkResult rejects get no toast or state change here.
                if (checkResult(obj, false)) {
                    if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                        view.showToast(obj.getError_reason());
                        /*提交成功后本地标记为审核中*/
                        if (currentUser.getHouse_info() == null) {
                            currentUser.setHouse_info(new HouseInfoB());
                        }
                        currentUser.getHouse_info().setHouse_auth(0);
                        view.showUserDetail(currentUser);
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        }, progress);
    }

    public UserDetailP getCurrentUser() {
        return currentUser;
    }
}
