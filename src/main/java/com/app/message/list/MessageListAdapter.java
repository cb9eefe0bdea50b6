/*
 * Keeps one list of message users and its last page, and asks MessagePresenter to load pages when
 * the list is pulled. After each page or delete it rebuilds the adapter data from its own list.
 * Subclasses only choose the server request in requestPage, which the presenter calls and whose
 * result it passes to onPageLoaded. Refresh and load-more do nothing unless setActive(true) has
 * been called.
 */
package com.app.message.list;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.controller.ResultCallback;
import com.app.model.protocol.MessageUsersP;
import com.app.model.protocol.bean.MessageUserB;
import com.app.ui.BaseListAdapter;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of message users in MessageWidget: paging, rows, and the row and swipe-menu actions
 * (index -1 the row itself, 0 the home page, 1 delete).
 */
public abstract class MessageListAdapter extends BaseListAdapter<MessageUserB> {

	protected final MessagePresenter presenter;
	private final LayoutInflater inflater;
	private final ImageLoader2 imageLoader;
	private final List<MessageUserB> users = new ArrayList<MessageUserB>();
	private MessageUsersP lastPage = null;
	/**
	 * False until setActive(true); while false, pull events load nothing.
	 */
	private boolean active = false;

	public MessageListAdapter(Context context, MessagePresenter presenter, ListView listView) {
		super(listView);
		this.presenter = presenter;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	/** Asks the server for the page after current (the first page when current is null). */
	protected abstract void requestPage(MessageUsersP current, ResultCallback<MessageUsersP> callback);

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	protected void onRefresh() {
		if (active) {
			presenter.loadUsers(this, null);
		}
	}

	@Override
	protected void onLoadMore() {
		if (active) {
			// When lastPage is already the last one, the presenter ends the load without a
			// request; while lastPage is null, this asks for the first page.
			presenter.loadUsers(this, lastPage);
		}
	}

	void onPageLoaded(MessageUsersP page, boolean first) {
		lastPage = page;
		// first is true for a page requested with a null current: it replaces the list, while any
		// other page is appended.
		if (first) {
			users.clear();
		}
		if (page.getList() != null) {
			users.addAll(page.getList());
		}
		reloadData();
	}

	void removeUser(String uid) {
		// Walks backwards so removing an entry does not skip the one after it; every row with that
		// uid is removed.
		for (int i = users.size() - 1; i >= 0; i--) {
			if (uid.equals(users.get(i).getUid())) {
				users.remove(i);
			}
		}
		reloadData();
	}

	public void reloadData() {
		clearData();
		if (users.size() > 0) {
			setData(new ArrayList<MessageUserB>(users), users.size());
		}
		notifyDataSetChanged();
	}

	public void updateData() {
		notifyDataSetChanged();
	}

	public boolean canSwipe(int position) {
		return position >= 0 && position < getCount();
	}

	public void handleItemAction(View view, int position, int index) {
		// Positions outside the data are ignored.
		if (position < 0 || position >= getCount()) {
			return;
		}
		MessageUserB user = getDataItem(position);
		// MessagePresenter's getView returns the MessageActions it was built with, so this cast
		// holds.
		MessageActions actions = (MessageActions) presenter.getView();
		if (index == -1) {
			actions.openChat(user.getUid());
		} else if (index == 0) {
			actions.openUserHome(user.getUid());
		} else if (index == 1) {
			// Once the deletion succeeds, the presenter calls removeUser on this adapter.
			presenter.deleteMessage(this, user.getUid());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_user_item, parent, false);
		}
		MessageUserB user = getDataItem(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.img_message_user_avatar);
		TextView nickname = (TextView) convertView.findViewById(R.id.tv_message_user_nickname);
		TextView content = (TextView) convertView.findViewById(R.id.tv_message_user_content);
		TextView time = (TextView) convertView.findViewById(R.id.tv_message_user_time);
		TextView unread = (TextView) convertView.findViewById(R.id.tv_message_user_unread);
		avatar.setImageResource(R.drawable.avatar_default);
		if (!TextUtils.isEmpty(user.getAvatar())) {
			imageLoader.displayImage(user.getAvatar(), avatar);
		}
		nickname.setText(user.getNickname());
		content.setText(user.getContent());
		time.setText(user.getCreated_at() > 0
				? DateFormat.format("MM-dd HH:mm", user.getCreated_at() * 1000L) : "");
		// The badge shows only positive counts. Otherwise it is hidden, which also clears a badge
		// left on a recycled row.
		if (user.getUnread_num() > 0) {
			unread.setVisibility(View.VISIBLE);
			unread.setText(String.valueOf(user.getUnread_num()));
		} else {
			unread.setVisibility(View.GONE);
		}
		return convertView;
	}
}
