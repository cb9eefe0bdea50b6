/*
 * Hosts the YuanfenWidget as the screen's main widget, with an ADWidget set to the home ad
 * position, and serves as the widget's YuanfenBaseView. initData registers the activity with
 * SessionManager and shows a loading indicator. The indicator is hidden by getDataSuccess,
 * onLoadFinished or showNetworkError. A network failure reveals the network_error panel, whose
 * button opens network settings. When the network returns, a visible panel is hidden and the
 * widget refreshes. The back key goes to the back button while AppContext's interceptBack is set.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.app.activity.YFBaseActivity;
import com.app.adwidget.ADWidget;
import com.app.controller.SessionManager;
import com.app.model.AppContext;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseWidget;
import com.app.yuanfen.YuanfenBaseView;
import com.app.yuanfen.YuanfenWidget;
import com.zennelio.main.R;

public class YuanFenActivity extends YFBaseActivity implements YuanfenBaseView {

    private YuanfenWidget yuanfenWidget;
    private ADWidget adWidget;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(R.string.app_title);
        SessionManager.getInstance().register(this);
        showLoading();
    }

    @Override
    protected BaseWidget createWidget() {
        yuanfenWidget = (YuanfenWidget) findViewById(R.id.widget_yuanfen);
        // This activity becomes the widget's YuanfenBaseView, the interface through which
        // callbacks such as getDataSuccess, showNetworkError and openUserDetail are declared.
        yuanfenWidget.setWidgetView(this);
        yuanfenWidget.initWidget();
        adWidget = (ADWidget) findViewById(R.id.widget_ad);
        addWidget(adWidget);
        adWidget.initWidget();
        adWidget.setPosition(ADB.ADPosition.HOME);
        refresh();
        // The returned YuanfenWidget is the main widget. The ad widget is only attached as an
        // extra one through addWidget.
        return yuanfenWidget;
    }

    /**
     * 刷新Widget
     */
    @Override
    protected void refreshWidget() {
        super.refreshWidget();
        yuanfenWidget.startRefresh();
    }

    @Override
    protected void onNetworkRestored() {
        super.onNetworkRestored();

        View v = findViewById(R.id.network_error);
        // Refreshes only when the error panel was showing, so a restored connection does not
        // reload a screen that loaded normally.
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
            yuanfenWidget.startRefresh();
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    public void getDataSuccess() {
        hideLoading();
    }

    @Override
    public void openUserDetail(String uid) {
        ParamForm paramForm = new ParamForm();
        paramForm.setUid(uid);
        openActivity(DetailsActivity.class, paramForm);
    }

    @Override
    public void showNetworkError() {
        hideLoading();
        View v = findViewById(R.id.network_error);
        v.setVisibility(View.VISIBLE);
        Button btnNetError = (Button) v.findViewById(R.id.btn_network_error);
        btnNetError.setText(R.string.net_unable_open_netsetting_onpage);
        btnNetError.setVisibility(View.VISIBLE);
        // In onClick, v is the button, not the panel. So the click opens network settings and
        // hides only the button, and the panel stays until onNetworkRestored hides it.
        btnNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuanFenActivity.this.openNetworkSettings();
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty msg falls back to the default success text.
        showTip(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_success_default) : msg);
    }

    @Override
    public void showInfo(String msg) {
        if (TextUtils.isEmpty(msg))
            msg = getResString(R.string.app_great_success_default);
        // The "first" suffix is appended both to a given message and to the default fallback. So
        // an empty msg shows the default text followed by the suffix.
        msg = msg + getResString(R.string.app_great_success_first);
        showTip(msg);
    }

    @Override
    public void showPhoneCheckProgress() {
        super.showPhoneCheckProgress();
        showProgressDialog(R.string.string_user_get_phone_check_num, true);
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        hideLoading();
    }

    @Override
    public void onLoadError(String error) {
    }

    @Override
    public void showFailure(String reason) {
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showServerError(String fail) {

    }


    public void refresh() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh runs each time the screen resumes, and createWidget also calls it once during
        // setup.
        refresh();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // 返回键交给返回按钮处理
        if (keyCode == KeyEvent.KEYCODE_BACK && AppContext.getInstance().interceptBack) {
            getBackButton().performClick();
            res = true;
        } else {
            res = super.handleKeyDown(keyCode, event);
        }
        // true means the press was handled here and the base class never saw it; otherwise the
        // base class's answer is returned.
        return res;
    }
}
