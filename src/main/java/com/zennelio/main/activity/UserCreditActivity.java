/*
 * Credit overview screen that hosts the credit widget and opens the info, photo, bind-phone and ID
 * check screens when the widget asks. The widget's refresh is called on every resume, so returning
 * from any of those screens calls it again. A loading message shows during requests and is hidden
 * when they finish.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.credit.UserSettingCreditView;
import com.app.usersettingwidget.credit.UserSettingCreditWidget;
import com.zennelio.main.R;

/**
 * 客户可信度认证情况
 */
public class UserCreditActivity extends YFBaseActivity implements UserSettingCreditView {

    private UserSettingCreditWidget creditWidget = null;

    @Override
    protected BaseWidget createWidget() {
        creditWidget = (UserSettingCreditWidget) findViewById(R.id.user_setting_credit_widget);
        creditWidget.setWidgetView(this);
        creditWidget.initWidget();

        setTitle(R.string.string_user_set_title_credit);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return creditWidget;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void openInfo() {
        openActivity(UserInfoActivity.class, null);
    }

    @Override
    public void openPhoto() {
        openActivity(UserPhotoActivity.class, null);
    }

    @Override
    public void openBindPhone() {
        openActivity(UserBindPhoneActivity.class, null);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The loading text here is a literal rather than a string resource.
        showLoadingMessage("请求数据中");
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // Adds a network-error toast after the base handling.
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void openCheckId() {
        openActivity(UserCheckIdActivity.class, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // creditWidget must already be set by createWidget when this runs, or the call throws.
        creditWidget.refresh();

    }
}
