/*
 * Profile editing screen that hosts the info widget and opens UserInfoCharActivity when the widget
 * asks for a selection or a set of options. Each request fills the single shared WheelData with a
 * type, a title, and either data or options before passing it on. The back arrow, the save button
 * and the back key all call the presenter's save and then finish. A network error shows a long
 * toast, and showIntegrity finishes the screen with a long toast.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.app.activity.YFBaseActivity;
import com.app.infowidget.UserInfoPickerView;
import com.app.infowidget.UserInfoPresenter;
import com.app.infowidget.UserInfoWidget;
import com.app.infowidget.WheelData;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 个人信息界面
 */
public class UserInfoActivity extends YFBaseActivity implements UserInfoPickerView {
    private UserInfoWidget infoWidget;
    /**
     * Created once in createWidget and reused by every picker request. showSelection sets data and
     * showOptions sets values, so a field set by one is not cleared by the other.
     */
    private WheelData infoForm;


    @Override
    protected BaseWidget createWidget() {
        infoWidget = (UserInfoWidget) findViewById(R.id.user_info_widget);
        infoWidget.setWidgetView(this);
        infoWidget.initWidget();
        infoForm = new WheelData();
        return infoWidget;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        setTitle(R.string.string_user_set_title_info);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveAndClose();
            }
        });
        setRightButton("保存", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveAndClose();
            }
        });

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        showToast(R.string.string_user_net_error, Toast.LENGTH_LONG);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showLoading(R.string.string_user_saving, true);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        hideLoading();
    }

    @Override
    public void showIntegrity(String message) {
        finish();
        Toast.makeText(UserInfoActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True is returned for every key, so no key reaches the base class. Only back triggers
        // save and close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndClose();
        }
        return true;
    }

    private void saveAndClose() {
        // The widget's presenter is cast to UserInfoPresenter. save is called before finish on
        // every exit path.
        UserInfoPresenter presenter = (UserInfoPresenter) infoWidget.getPresenter();
        presenter.save();
        finish();
    }


    @Override
    public void showSelection(String type, String checkData, String title) {
        // Example: a call with type "a", data "x" and title "t" fills those three fields. Values
        // keep whatever an earlier showOptions set.
        infoForm.setType(type);
        infoForm.setData(checkData);
        infoForm.setTitle(title);
        openActivity(UserInfoCharActivity.class, infoForm);
    }


    @Override
    public void showOptions(String type, String[] options, String title) {
        infoForm.setType(type);
        infoForm.setValues(options);
        infoForm.setTitle(title);
        openActivity(UserInfoCharActivity.class, infoForm);
    }
}
