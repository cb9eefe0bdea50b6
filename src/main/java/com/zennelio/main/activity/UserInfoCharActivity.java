/*
 * Picker screen opened by UserInfoActivity. It reads the WheelData passed as the intent parameter,
 * uses its title for the title bar, and hands the same parameter to the widget through
 * getInfoForm. The back arrow and the back key both just finish.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.infowidget.WheelData;
import com.app.mainchar.UserInfoCharView;
import com.app.mainchar.UserInfoCharWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 个人信息界面选择文字
 */
public class UserInfoCharActivity extends YFBaseActivity implements UserInfoCharView {

    private UserInfoCharWidget charWidget;
    String title;
    private WheelData charForm;

    @Override
    protected BaseWidget createWidget() {
        charWidget = (UserInfoCharWidget) findViewById(R.id.info_char_widget);
        charWidget.setWidgetView(this);
        charWidget.initWidget();
        // charForm and title are read here, and onCreateContent uses title for the title bar.
        charForm = (WheelData) getIntentParam();
        title = charForm.getTitle();
        return charWidget;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTitleText(title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // True is returned for every key, so no key reaches the base class.
        return true;
    }


    @Override
    public WheelData getInfoForm() {
        // Reads the intent parameter again instead of returning charForm.
        return (WheelData) getIntentParam();
    }
}
