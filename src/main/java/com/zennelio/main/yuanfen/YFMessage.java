/*
 * Receiver subclass that names this app's chat and user-detail activities through
 * getChatActivityClass and getDetailsActivityClass. onReceive adds nothing to the base handling.
 */
package com.zennelio.main.yuanfen;

import android.content.Context;
import android.content.Intent;

import com.app.receiver.Receiver;
import com.zennelio.main.activity.ChatActivity;
import com.zennelio.main.activity.DetailsActivity;

public class YFMessage extends Receiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    /**
     * 获取打开用户详情Activity
     */
    @Override
    public Class<?> getDetailsActivityClass() {
        return DetailsActivity.class;
    }
}
