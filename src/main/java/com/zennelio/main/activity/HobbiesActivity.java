/*
 * Activity hosting the hobbies widget taken from its layout. createWidget sets this activity as
 * the widget's view before initWidget runs, then sets the title and a back arrow that finishes the
 * screen, and returns the widget.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.hobbieswidget.HobbiesBaseView;
import com.app.hobbieswidget.HobbiesWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 兴趣爱好
 */
public class HobbiesActivity extends YFBaseActivity implements HobbiesBaseView {

    private HobbiesWidget hobbiesWidget;

    @Override
    protected BaseWidget createWidget() {
        hobbiesWidget = (HobbiesWidget) findViewById(R.id.widget_hobbies);
        hobbiesWidget.setWidgetView(this);
        hobbiesWidget.initWidget();

        setTitle(R.string.hobbies_title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return hobbiesWidget;
    }

    /**
     * A failed load and an unavailable network give the same result: loading is hidden and the
     * network-error toast is shown.
     */
    @Override
    public void showLoadFailed() {
        hideLoading();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void showNetworkUnavailable() {
        hideLoading();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void showMessage(String msg) {
        // Messages from the widget appear as toasts.
        showToast(msg);
    }
}
