/*
 * Hosts the register widget from the layout and makes this activity the widget's view, so the
 * widget's register callbacks show up here as toasts and a title change. onInit sets the title,
 * initActions adds a title-bar button that switches to the login screen, and createWidget binds
 * the widget. A loading indicator is shown while a request runs. It is cleared when a message, an
 * error or the request-finished callback arrives.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.ProcessFlow;
import com.app.register.RegisterContract;
import com.app.register.RegisterWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;
import com.zennelio.main.process.MainFlowProcess;

/**
 * 注册和登陆界面
 */
public class RegisterActivity extends YFBaseActivity implements RegisterContract {

    /**
     * Set only in createWidget, which also passes this activity to the widget as its view.
     */
    RegisterWidget registerWidget;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitle(R.string.reg_title);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
    }

    @Override
    protected void initActions() {
        super.initActions();
        setRightButton(R.string.reg_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after opening login removes this screen, so going back from
                // login does not return here.
                openActivity(LoginActivity.class,null);
                finish();
            }
        });
    }

    @Override
    protected BaseWidget createWidget() {
        registerWidget = (RegisterWidget) findViewById(R.id.widget_register);
        registerWidget.setWidgetView(this);
        registerWidget.initWidget();
        return registerWidget;
    }

    @Override
    public void showRegisterMessage(String msg) {
        // Both the message path and the error path hide the loading indicator, because either one
        // ends the pending request.
        showToast(msg);
        hideLoading();
    }

    @Override
    public void showRegisterError(String msg) {
        showToast(msg);
        hideLoading();
    }

    @Override
    public ProcessFlow getStartProcess() {
        // Returns a new MainFlowProcess on each call.
        return new MainFlowProcess();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is consumed, and it finishes the screen directly. Every other key
        // or action goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // After the base indicator is shown, its text is replaced with the phone-check-number
        // string.
        showLoadingMessage(R.string.string_user_get_phone_check_num);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        hideLoading();
    }

    @Override
    public void setRegistTitle(String title) {
        setTitleText(title);
    }
}
