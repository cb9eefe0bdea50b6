/*
 * Account settings screen that hosts the account widget. It sets the title and a finishing back
 * arrow when the widget is created, and opens the bind-phone screen when the widget asks. While a
 * request runs, a saving message is shown, and it is hidden when the request finishes.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.account.UserSettingAccountView;
import com.app.usersettingwidget.account.UserSettingAccountWidget;
import com.zennelio.main.R;

/**
 * 账户设置界面
 */
public class UserAccountActivity extends YFBaseActivity implements UserSettingAccountView {

    private UserSettingAccountWidget accountWidget;

    @Override
    protected BaseWidget createWidget() {
        accountWidget = (UserSettingAccountWidget) findViewById(R.id.user_setting_account_widget);
        accountWidget.setWidgetView(this);
        accountWidget.initWidget();

        // The title and back arrow are set here in createWidget rather than in onInit.
        setTitle(R.string.string_user_set_title_account);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return accountWidget;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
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
        // After the base indicator is shown, the saving text is added on top. onRequestFinished
        // hides it.
        showLoading(R.string.string_user_saving, true);
    }

}
