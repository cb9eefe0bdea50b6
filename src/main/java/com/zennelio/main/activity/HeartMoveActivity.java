/*
 * Activity hosting the heart-move widget taken from its layout. createWidget makes this activity
 * the widget's view before initWidget runs, then sets the title and a back arrow that finishes the
 * screen, and returns the widget to the base activity.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.heartmovewidget.HeartMoveBaseView;
import com.app.heartmovewidget.HeartMoveWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 心动：谁喜欢我 / 我喜欢谁
 */
public class HeartMoveActivity extends YFBaseActivity implements HeartMoveBaseView {

    private HeartMoveWidget heartMoveWidget;

    @Override
    protected BaseWidget createWidget() {
        heartMoveWidget = (HeartMoveWidget) findViewById(R.id.widget_heartmove);
        heartMoveWidget.setWidgetView(this);
        heartMoveWidget.initWidget();

        setTitle(R.string.message_heartmove_me);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return heartMoveWidget;
    }
}
