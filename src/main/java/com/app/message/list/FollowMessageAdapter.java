/*
 * Fills a MessageListAdapter from the DataManager's list of users the current user has sent
 * messages to; paging, rows and actions come from the base class.
 */
package com.app.message.list;

import android.content.Context;
import android.widget.ListView;

import com.app.controller.ResultCallback;
import com.app.model.protocol.MessageUsersP;

/**
 * The users the current user has written to (the recent contacts).
 */
public class FollowMessageAdapter extends MessageListAdapter {

	public FollowMessageAdapter(Context context, MessagePresenter presenter, ListView listView) {
		super(context, presenter, listView);
	}

	@Override
	protected void requestPage(MessageUsersP current, ResultCallback<MessageUsersP> callback) {
		presenter.getDataManager().getSendMessageUsers(current, callback);
	}
}
