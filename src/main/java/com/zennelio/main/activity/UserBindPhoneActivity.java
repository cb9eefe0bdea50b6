/*
 * Phone binding screen that hosts the bind-phone widget. A submit button in the title bar triggers
 * the widget's own submit. The widget reports back here: the sending state becomes a success or
 * error toast, errors and network failures become toasts, and the bind result is shown before the
 * screen closes.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.userwidget.bindphone.BindPhoneView;
import com.app.userwidget.bindphone.UserBindPhoneWidget;
import com.zennelio.main.R;

/**
 * 用户绑定手机号界面
 */
public class UserBindPhoneActivity extends YFBaseActivity implements BindPhoneView {

    private UserBindPhoneWidget bindPhoneWidget;

    @Override
    protected BaseWidget createWidget() {

        bindPhoneWidget = (UserBindPhoneWidget) findViewById(R.id.widget_user_bind_phone);
        bindPhoneWidget.setWidgetView(this);
        bindPhoneWidget.initWidget();

        setTitle(R.string.string_user_set_title_mobile);

        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightButton("提交", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delegates to the widget's performSubmitClick instead of holding its own submit
                // logic.
                bindPhoneWidget.performSubmitClick();
            }
        });
        return bindPhoneWidget;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // After the base indicator is shown, the check-number text is added. onRequestFinished
        // hides it.
        showLoading(R.string.string_user_get_phone_check_num, true);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The message is shown as a toast after the base error handling.
        showToast(msg);
    }

    @Override
    public void setSendingState(boolean success) {
        // True shows the success toast and false shows the error toast.
        if (success) {
            showToast(R.string.string_user_phone_success);
        } else {
            showToast(R.string.string_user_phone_error);
        }
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void showBindResult(String msg) {
        // Shows the result and then finishes.
        showMessage(msg);
        finish();
    }
}
