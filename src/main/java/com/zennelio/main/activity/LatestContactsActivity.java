/*
 * Shows the messages screen with two stacked widgets, the conversation list and received
 * greetings, and only one is visible at a time depending on the tab radio group. The activity is
 * the view for both widgets. The message widget reports loading, failures and data changes back
 * through the callbacks below. The title bar's right button asks that widget's presenter to ignore
 * all messages.
 */
package com.zennelio.main.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.app.activity.YFBaseActivity;
import com.app.message.GreetMessageWidget;
import com.app.message.MessageWidget;
import com.app.message.greet.GreetParentView;
import com.app.message.list.MessagePresenter;
import com.app.message.list.MessageView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 最近联系人：私信和联系人两个列表，以及收到的招呼；也是主界面的消息页
 */
public class LatestContactsActivity extends YFBaseActivity implements MessageView, GreetParentView {

    /**
     * Conversation list, visible unless the greetings tab is checked; it is also the widget whose
     * counts are refreshed here and which is told it is shown on every resume.
     */
    private MessageWidget messageWidget;
    private GreetMessageWidget greetWidget;

    @Override
    protected BaseWidget createWidget() {
        messageWidget = (MessageWidget) findViewById(R.id.widget_message);
        messageWidget.setWidgetView(this);
        messageWidget.initWidget();
        greetWidget = (GreetMessageWidget) findViewById(R.id.widget_greet_message);
        greetWidget.setWidgetView(this);
        greetWidget.initWidget();
        ((RadioGroup) findViewById(R.id.rg_latest_tabs)).setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any id other than the greetings button shows the list, including -1 when
                        // the group is cleared; the two widgets always get opposite visibility, so
                        // exactly one is shown.
                        boolean greets = checkedId == R.id.rb_latest_greets;
                        messageWidget.setVisibility(greets ? View.GONE : View.VISIBLE);
                        greetWidget.setVisibility(greets ? View.VISIBLE : View.GONE);
                    }
                });

        setTitle(R.string.recentmassage_user_title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Ignoring all messages goes through the message widget's presenter, cast to
        // MessagePresenter; the greetings widget is not involved.
        setRightButton(R.string.message_ignore, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((MessagePresenter) messageWidget.getPresenter()).ignoreAllMessages();
            }
        });
        // The message widget, not the greetings one, is returned as this screen's widget.
        return messageWidget;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counters and a stale list are refreshed each time the screen comes back.
        messageWidget.onWidgetShow();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void showLoadingIfEmpty() {
    }

    @Override
    public void onLoadFinished() {
        hideLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * A list failure also hides the widget's own loading indicator, while onLoadFailed only shows
     * the network error toast.
     */
    @Override
    public void onListLoadFailed() {
        messageWidget.hideLoading();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void onLoadFailed() {
        showToast(R.string.string_user_net_error);
    }

    /**
     * Only the counters are refreshed on a data change.
     */
    @Override
    public void onDataChanged() {
        messageWidget.refreshCounts();
    }
}
