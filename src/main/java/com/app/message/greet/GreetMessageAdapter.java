/*
 * Shows the greetings held by GreetMessagePresenter. BaseListAdapter's refresh and load-more hooks
 * call the presenter, which fills its greets list, and updateGreets copies that list in as this
 * adapter's data. Tapping a row passes the sender's uid, kept in the row's tag, to the presenter,
 * which opens the chat.
 */
package com.app.message.greet;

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
import com.app.model.protocol.bean.MessageUserB;
import com.app.ui.BaseListAdapter;
import com.zennelio.main.R;

import java.util.ArrayList;

/**
 * Rows of the greetings received; a tap opens the chat with the sender.
 */
public class GreetMessageAdapter extends BaseListAdapter<MessageUserB> implements View.OnClickListener {

	private final GreetMessagePresenter presenter;
	private final LayoutInflater inflater;
	private final ImageLoader2 imageLoader;

	public GreetMessageAdapter(Context context, GreetMessagePresenter presenter, ListView listView) {
		super(listView);
		this.presenter = presenter;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	public void refreshGreets() {
		presenter.loadGreets();
	}

	public void loadMoreGreets() {
		presenter.loadMoreGreets();
	}

	@Override
	protected void onRefresh() {
		refreshGreets();
	}

	@Override
	protected void onLoadMore() {
		loadMoreGreets();
	}

	public void updateGreets() {
		clearData();
		if (presenter.getGreets().size() > 0) {
			// A copy is handed over, so the presenter's list can be cleared or extended without
			// touching the list passed here; an empty list leaves the data cleared.
			setData(new ArrayList<MessageUserB>(presenter.getGreets()), presenter.getGreets().size());
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_user_item, parent, false);
			// The listener is attached once per inflated view. The tag is reset on every bind, so
			// a recycled row opens the user it currently shows.
			convertView.setOnClickListener(this);
		}
		MessageUserB user = getDataItem(position);
		convertView.setTag(user.getUid());
		ImageView avatar = (ImageView) convertView.findViewById(R.id.img_message_user_avatar);
		// Reset before loading so a recycled row does not keep another user's avatar.
		avatar.setImageResource(R.drawable.avatar_default);
		if (!TextUtils.isEmpty(user.getAvatar())) {
			imageLoader.displayImage(user.getAvatar(), avatar);
		}
		((TextView) convertView.findViewById(R.id.tv_message_user_nickname)).setText(user.getNickname());
		((TextView) convertView.findViewById(R.id.tv_message_user_content)).setText(user.getContent());
		((TextView) convertView.findViewById(R.id.tv_message_user_time)).setText(user.getCreated_at() > 0
				? DateFormat.format("MM-dd HH:mm", user.getCreated_at() * 1000L) : "");
		// Greeting rows never show an unread badge.
		convertView.findViewById(R.id.tv_message_user_unread).setVisibility(View.GONE);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		presenter.openGreet((String) v.getTag());
	}
}
