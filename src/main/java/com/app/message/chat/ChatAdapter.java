/*
 * Renders the sorted messages MessageChatWidget hands to setMessages. For each row it asks the
 * widget's isMine to choose the side and colour, and it sends taps on a row's text or image back
 * to onMessageClick with the message read from the view's tag.
 */
package com.app.message.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.message.MessageChatWidget;
import com.app.model.protocol.bean.MessageB;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a conversation, oldest first: mine on the right, the partner's on the left. Text shows
 * as text, photos as a thumbnail, burn-after-reading images as a closed placeholder.
 */
public class ChatAdapter extends BaseAdapter implements View.OnClickListener {

	private final LayoutInflater inflater;
	private final MessageChatWidget widget;
	private final ImageLoader2 imageLoader;
	/**
	 * setMessages replaces this list without copying it; it starts empty so getCount works before
	 * the first load.
	 */
	private List<MessageB> messages = new ArrayList<MessageB>();

	public ChatAdapter(Context context, MessageChatWidget widget) {
		this.inflater = LayoutInflater.from(context);
		this.widget = widget;
		this.imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	public void setMessages(List<MessageB> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chat_item, parent, false);
		}
		MessageB message = messages.get(position);
		boolean mine = widget.isMine(message);
		((LinearLayout) convertView).setGravity(mine ? Gravity.END : Gravity.START);
		TextView content = (TextView) convertView.findViewById(R.id.tv_chat_content);
		ImageView image = (ImageView) convertView.findViewById(R.id.img_chat_image);
		// Tags are set on every bind because a recycled view still carries the tags of an earlier
		// message.
		content.setTag(message);
		image.setTag(message);
		content.setOnClickListener(this);
		image.setOnClickListener(this);
		// My rows and the partner's rows get different background colours.
		content.setBackgroundColor(mine ? 0xFFC8F0C8 : 0xFFFFFFFF);
		if (MessageChatWidget.TYPE_BURN.equals(message.getContent_type())) {
			image.setVisibility(View.GONE);
			content.setVisibility(View.VISIBLE);
			// A burn image never shows its picture here, only a text that differs for sender and
			// receiver.
			content.setText(mine ? R.string.chat_burn_sent : R.string.chat_burn_received);
		} else if (MessageChatWidget.TYPE_IMAGE.equals(message.getContent_type())) {
			content.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			// The placeholder is set first, so a recycled row does not show the previous message's
			// picture while loading or when there is no URL.
			image.setImageResource(R.drawable.avatar_default);
			if (!TextUtils.isEmpty(message.getImage_url())) {
				imageLoader.displayImage(message.getImage_url(), image);
			}
		} else {
			image.setVisibility(View.GONE);
			content.setVisibility(View.VISIBLE);
			content.setText(message.getContent());
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		widget.onMessageClick((MessageB) v.getTag());
	}
}
