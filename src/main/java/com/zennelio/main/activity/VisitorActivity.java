/*
 * Shows the visitors screen: the layout's LookedWidget gets this activity as its view and is
 * started, then the title and a back button are set. The widget reports a failed load through
 * requestDataFail.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.lookedmewidget.LookedMeUiView;
import com.app.lookedmewidget.LookedWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 谁看过我
 */
public class VisitorActivity extends YFBaseActivity implements LookedMeUiView {

    private LookedWidget lookedWidget;

    @Override
    protected BaseWidget createWidget() {
        // The widget comes from the inflated layout, so this relies on the content view already
        // being set.
        lookedWidget = (LookedWidget) findViewById(R.id.widget_looked);
        lookedWidget.setWidgetView(this);
        lookedWidget.initWidget();

        setTitle(R.string.looked_title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return lookedWidget;
    }

    @Override
    public void requestDataFail() {
        hideLoading();
        showToast(R.string.string_user_net_error);
    }
}
