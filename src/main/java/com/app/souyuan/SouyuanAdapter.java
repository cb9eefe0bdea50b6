/*
 * Binds the presenter's users to search rows and sends row taps and the two button taps back to
 * the presenter. reloadData copies the presenter's current list into the base adapter. The base
 * list's refresh and load-more events go straight to presenter.refresh and presenter.loadMore.
 * Rows are recycled, so listeners are set only when a view is inflated, and every getView call
 * rewrites the tags, avatar, text and button states. The greet and follow buttons switch to their
 * done state at the tap, before the presenter acts.
 */
package com.app.souyuan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseListAdapter;
import com.zennelio.main.R;

import java.util.ArrayList;

/**
 * Result rows of the search: a tap opens the profile, the buttons greet and follow.
 */
public class SouyuanAdapter extends BaseListAdapter<UserSimpleB> implements View.OnClickListener {

	private final SouyuanPresenter presenter;
	private final LayoutInflater inflater;
	private final ImageLoader2 imageLoader;

	public SouyuanAdapter(Context context, SouyuanPresenter presenter, ListView listView) {
		super(listView);
		this.presenter = presenter;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	public void reloadData() {
		// Clears first, so an empty presenter list leaves the adapter with no rows rather than the
		// old ones.
		clearData();
		if (presenter.getUsers().size() > 0) {
			// The presenter's list is copied into a new ArrayList, so the adapter gets a separate
			// list object; its size is passed as the second argument.
			setData(new ArrayList<UserSimpleB>(presenter.getUsers()), presenter.getUsers().size());
		}
		notifyDataSetChanged();
	}

	@Override
	protected void onRefresh() {
		presenter.refresh();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMore();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.souyuan_item, parent, false);
			// Listeners are attached only to newly inflated views, because recycled views keep
			// theirs; onClick reads tags to find which user a click belongs to.
			convertView.setOnClickListener(this);
			convertView.findViewById(R.id.btn_souyuan_greet).setOnClickListener(this);
			convertView.findViewById(R.id.btn_souyuan_follow).setOnClickListener(this);
		}
		UserSimpleB user = getDataItem(position);
		// The row's tag is the uid string, which the final branch of onClick reads back to open
		// the profile.
		convertView.setTag(user.getUid());
		ImageView avatar = (ImageView) convertView.findViewById(R.id.img_souyuan_avatar);
		// Reset to the default first, so a recycled row never shows the previous user's avatar,
		// whether or not a new one loads.
		avatar.setImageResource(R.drawable.avatar_default);
		if (!TextUtils.isEmpty(user.getSmall_avatar())) {
			imageLoader.displayImage(user.getSmall_avatar(), avatar);
		}
		((TextView) convertView.findViewById(R.id.tv_souyuan_nickname)).setText(user.getNickname());
		StringBuilder info = new StringBuilder();
		// Worked case: age 28 with a province gives "28岁", then the separator, then the province.
		// Age 0 with a province gives only the province, because the separator is added only when
		// text already exists.
		if (user.getAge() > 0) {
			info.append(user.getAge()).append("岁");
		}
		if (!TextUtils.isEmpty(user.getProvince())) {
			info.append(info.length() > 0 ? " · " : "").append(user.getProvince());
		}
		((TextView) convertView.findViewById(R.id.tv_souyuan_info)).setText(info);
		Button greet = (Button) convertView.findViewById(R.id.btn_souyuan_greet);
		// Button tags hold the whole user, unlike the row's uid tag; onClick casts according to
		// which view id was clicked.
		greet.setTag(user);
		// Greeted state comes from the presenter, while followed state comes from the user object.
		// Both are set on every bind, because recycled buttons keep their old text and enabled
		// state.
		setGreetState(greet, presenter.isGreeted(user.getUid()));
		Button follow = (Button) convertView.findViewById(R.id.btn_souyuan_follow);
		follow.setTag(user);
		setFollowState(follow, user.isFollowed());
		return convertView;
	}

	void setGreetState(Button button, boolean greeted) {
		button.setText(greeted ? R.string.souyuan_greeted : R.string.souyuan_greet);
		// The button is disabled once greeted, so the same row cannot send a second greeting.
		button.setEnabled(!greeted);
	}

	private void setFollowState(Button button, boolean followed) {
		button.setText(followed ? R.string.yuanfen_fourced : R.string.yuanfen_fource);
		button.setEnabled(!followed);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_souyuan_greet) {
			UserSimpleB user = (UserSimpleB) v.getTag();
			// The button is marked greeted before the request goes out, which blocks a second tap
			// at once; the button itself is also passed to the presenter.
			setGreetState((Button) v, true);
			presenter.greetUser(user.getUid(), (Button) v);
		} else if (v.getId() == R.id.btn_souyuan_follow) {
			UserSimpleB user = (UserSimpleB) v.getTag();
			setFollowState((Button) v, true);
			// Only the button changes here; user.isFollowed is not updated, so a later rebind
			// shows whatever the user object holds.
			presenter.followUser(user);
		} else {
			// Any other clicked view is the row itself, whose tag is the uid string.
			presenter.openDetails((String) v.getTag());
		}
	}
}
