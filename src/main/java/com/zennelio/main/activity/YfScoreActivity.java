/*
 * Hosts the score widget from the layout and answers its callbacks. Results and updates hide the
 * loading indicator, and errors or a denied invite show a toast. Requests to answer or to view
 * answers open the answer screen, and a request to set questions opens the splash screen.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.ui.BaseWidget;
import com.app.yfscore.YfScoreView;
import com.app.yfscore.YfScoreWidget;
import com.zennelio.main.R;

import java.util.List;

/**
 * 缘分指数：与对方的答题得分
 */
public class YfScoreActivity extends YFBaseActivity implements YfScoreView {

    private YfScoreWidget scoreWidget;

    @Override
    protected BaseWidget createWidget() {
        scoreWidget = (YfScoreWidget) findViewById(R.id.widget_yfscore);
        scoreWidget.setWidgetView(this);
        scoreWidget.initWidget();

        setTitle(R.string.string_txt_user_txt_yfzs);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return scoreWidget;
    }

    @Override
    public void showYuanfens(List<Yf_YuanFensB> list) {
        hideLoading();
    }

    @Override
    public void onYuanfenUpdated() {
        hideLoading();
    }

    @Override
    public void openAnswerQuestion() {
        // Answering and viewing answers both open YfAnswerActivity, which picks its mode from what
        // the session cache holds.
        openActivity(YfAnswerActivity.class, null);
    }

    @Override
    public void onInviteDenied() {
        hideLoading();
        showToast(R.string.yf_invite_denied);
    }

    @Override
    public void openSetQuestions() {
        hideLoading();
        // Opened with no parameter; the splash screen takes any invited questions from the session
        // cache.
        openActivity(YFSplashActivity.class, null);
    }

    @Override
    public void openMessage() {
    }

    @Override
    public void openAnswerDetail() {
        openActivity(YfAnswerActivity.class, null);
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        showToast(msg);
    }
}
