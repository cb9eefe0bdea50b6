/*
 * Edits the user's monologue. The widget holds the text and submits it when the title bar's save
 * button is clicked. It reports back through the MonologueView callbacks, which turn length
 * errors, request start and end, and network errors into a loading message or toasts.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.infowidget.monologue.MonologueView;
import com.app.infowidget.monologue.UserMonologueWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 个人独白编辑
 */
public class UserMonologueActivity extends YFBaseActivity implements MonologueView {

    private UserMonologueWidget monologueWidget;

    @Override
    protected BaseWidget createWidget() {
        monologueWidget = (UserMonologueWidget) findViewById(R.id.widget_monologue);
        monologueWidget.setWidgetView(this);
        monologueWidget.initWidget();

        setTitle(R.string.string_user_set_title_monologue);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The widget's own click handler submits the text.
        setRightButton(R.string.string_btn_user_info_monologue_save, monologueWidget);
        return monologueWidget;
    }

    @Override
    public void showLengthError() {
        // Called by the widget when the text fails its length check, so nothing is sent.
        showToast(R.string.string_txt_user_info_monologue_reminder);
    }

    @Override
    public void onRequestStart() {
        showLoadingMessage(R.string.string_user_saving);
    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    public void showNetworkError() {
        // The base class's own network error handling still runs before the toast is added.
        super.showNetworkError();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
