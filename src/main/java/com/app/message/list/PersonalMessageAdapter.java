/*
 * Supplies the conversation-partner list by fetching each page through the presenter's data
 * manager; all other list behaviour comes from MessageListAdapter.
 */
package com.app.message.list;

import android.content.Context;
import android.widget.ListView;

import com.app.controller.ResultCallback;
import com.app.model.protocol.MessageUsersP;

/**
 * Everyone the current user has a conversation with.
 */
public class PersonalMessageAdapter extends MessageListAdapter {

	public PersonalMessageAdapter(Context context, MessagePresenter presenter, ListView listView) {
		super(context, presenter, listView);
	}

	@Override
	protected void requestPage(MessageUsersP current, ResultCallback<MessageUsersP> callback) {
		// The page loaded so far and the callback go straight to getAllMessageUsers, and the
		// result comes back through that callback.
		presenter.getDataManager().getAllMessageUsers(current, callback);
	}
}
