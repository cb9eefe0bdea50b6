/*
 * User home screen that hosts the user main widget plus an ad widget at the profile position. When
 * the widget asks, it opens the house, car and education certification screens and the interests
 * screen. It extends the camera base class, so the widget's avatar request goes through capture
 * and cropping. The screen registers with the session manager in onInit. A loading message shows
 * during requests and is hidden when they finish.
 */
package com.zennelio.main.activity;

import android.os.Bundle;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.adwidget.ADWidget;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseWidget;
import com.app.userwidget.UserMainView;
import com.app.userwidget.UserMainWidget;
import com.zennelio.main.R;

/**
 * 用户主界面VIEW
 */
public class UserMainActivity extends CameraActivity implements UserMainView {

    private UserMainWidget mainWidget = null;
    private ADWidget adWidget;
    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitle(R.string.string_user_set_title_main);
        SessionManager.getInstance().addActivity(this);
    }

    @Override
    protected void initActions() {
        super.initActions();
    }

    @Override
    protected BaseWidget createWidget() {
        mainWidget = (UserMainWidget) findViewById(R.id.user_widget_view);
        mainWidget.setWidgetView(this);
        mainWidget.initWidget();

        adWidget =(ADWidget)findViewById(R.id.widget_ad);
        attachWidget(adWidget);
        adWidget.initWidget();
        // As on the search screen, the ad position is set after initWidget.
        adWidget.setPosition(ADB.ADPosition.PROFILE);
        return mainWidget;
    }

    /**
     * Overridden with an empty body, so calls to hideTitleBar on this screen do nothing.
     */
    @Override
    protected void hideTitleBar() {
    }

    @Override
    public void openCertifyHouse() {
        openActivity(AuthHouseActivity.class, null);
    }

    @Override
    public void openCertifyCar() {
        openActivity(AuthCarActivity.class, null);
    }

    @Override
    public void openCertifyEducation() {
        openActivity(AuthEducationActivity.class, null);
    }

    @Override
    public void openInterest() {
        openActivity(HobbiesActivity.class, null);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The loading text here is a literal rather than a string resource.
        showLoadingMessage("请稍侯");
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        hideLoading();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void chooseAvatar(ResultCallback<String> callBack) {
        // Passes 0 as the third takePhoto argument, where the upload screen passes 1 for its
        // avatar choice.
        super.takePhoto(callBack,CropActivity.class,0);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
