/*
 * Nickname editing screen that hosts the nickname widget. Both the back arrow and the hardware
 * back key call the widget's close, so the widget decides how leaving works. Errors are shown as
 * messages and network failures as toasts. A saving indicator appears during a request and is
 * hidden when the request finishes.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.nickname.UserNickNameView;
import com.app.userinfowidget.nickname.UserNickNameWidget;
import com.zennelio.main.R;

/**
 * 修改昵称
 */
public class UserChangeNicknameActivity extends YFBaseActivity implements UserNickNameView {

    private UserNickNameWidget nicknameWidget;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitle(R.string.string_user_change_nick_name);
    }

    @Override
    protected void initActions() {
        super.initActions();
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Calls close on the widget rather than finishing directly.
                nicknameWidget.close();
            }
        });
    }

    @Override
    protected BaseWidget createWidget() {

        nicknameWidget = (UserNickNameWidget) findViewById(R.id.widget_user_nickname);
        nicknameWidget.setWidgetView(this);
        nicknameWidget.initWidget();

        return nicknameWidget;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        showMessage(msg);
    }

    @Override
    public void showNicknameWarning() {
        // Toast shown when the widget flags the entered nickname.
        showToast(R.string.user_nickname_warn);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // After the base indicator is shown, the saving text is added. onRequestFinished hides it.
        showLoading(R.string.string_user_saving, true);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        hideLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed and passed to the widget's close. Every other key returns false without
        // reaching the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            nicknameWidget.close();
            result = true;
        }
        return result;
    }
}
