/*
 * Binds visitor entries to list rows and keeps no data of its own. Rows, count and permission all
 * come from the shared LookedMePresenter. refreshData copies the presenter's current page into the
 * base adapter. getCount is taken from the presenter's list and limited when the user lacks the
 * viewing right. Tapping a row opens the visitor's profile if that right is held, otherwise the
 * VIP purchase dialog. The base adapter's refresh and load-more hooks are forwarded to the
 * presenter.
 */
package com.app.lookedmewidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;
import com.zennelio.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VisitorAdapter extends BaseListAdapter<VisitorB> implements
		View.OnClickListener {

	private ImageLoader2 avatarLoader = null;
	private Context context = null;
	private LookedMePresenter presenter;
	private SimpleDateFormat dateFormat;

	public VisitorAdapter(ListView listView, Context context,
			LookedMePresenter presenter) {
		super(listView);
		this.context = context;
		this.presenter = presenter;
		this.avatarLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	/**
	 * Expects the presenter to hold a page already. The view calls this from showList, which runs
	 * only after a successful response. An empty page clears the rows and notifies, so no earlier
	 * entries stay visible.
	 */
	public void refreshData() {
		if (presenter.getVisitors().getList().size() > 0) {
			setData(presenter.getVisitors().getList(), presenter.getVisitors().getTotal_entries());		
		} else {
			clearData();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// without the right to view visitors, at most five entries are listed
		if (presenter.canViewVisitor() || presenter.getVisitorCount() <= 5) {
			return presenter.getVisitorCount();
		}
		return 5;
	}

	class ViewHolder {
		CircleImageView avatar;
		TextView nickname;
		TextView time;
		TextView authInfo;
		TextView userInfo;
		TextView greetInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final VisitorB visitorB = getItemData(position);
		ViewHolder holder;
		// Inflates and looks up child views only for a new row. Recycled rows reuse the ViewHolder
		// stored in the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.looked_list_item,
					null);
			holder = new ViewHolder();
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.imgview_looked);
			holder.avatar.setBorder(0, 0);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.tv_visitor_nickname);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_visitor_time);
			holder.authInfo = (TextView) convertView
					.findViewById(R.id.txt_auth_info);
			holder.userInfo = (TextView) convertView
					.findViewById(R.id.txt_user_info);
			holder.greetInfo = (TextView) convertView
					.findViewById(R.id.txt_greet_info);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (!TextUtils.isEmpty(visitorB.getSmall_avatar())) {
			avatarLoader.displayImage(visitorB.getSmall_avatar(), holder.avatar);
		} else {
			holder.avatar.setImageResource(R.drawable.avatar_default);
		}

		if (!TextUtils.isEmpty(visitorB.getNickname())) {
			holder.nickname.setText(visitorB.getNickname());
		} else {

			holder.nickname.setText("");
		}

		if (!TextUtils
				.isEmpty(String.valueOf(visitorB.getCreated_at()))) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(formatTime(visitorB.getCreated_at()));
		} else {
			holder.time.setVisibility(View.INVISIBLE);
		}
		
		// Picks one of two fixed greeting texts by the current user's sex value: 0, or anything
		// else.
		if (presenter.getUserDetail().getSex() == 0) {
			holder.greetInfo.setText("他刚刚查看了你的资料");
		} else {
			holder.greetInfo.setText("她刚刚查看了你的资料");
		}
		

		// A flag counts only when it equals exactly 1. Both flags, either flag alone, or neither
		// give three labels or a hidden label.
		if (visitorB.getIdcard_auth() == 1 && visitorB.getHouse_auth() == 1) {
			holder.authInfo.setVisibility(View.VISIBLE);
			holder.authInfo.setText("已身份认证-房产认证");
		} else if (visitorB.getIdcard_auth() == 1
				&& visitorB.getHouse_auth() != 1) {
			holder.authInfo.setVisibility(View.VISIBLE);
			holder.authInfo.setText("已身份认证");
		} else if (visitorB.getIdcard_auth() != 1
				&& visitorB.getHouse_auth() == 1) {
			holder.authInfo.setVisibility(View.VISIBLE);
			holder.authInfo.setText("已房产认证");
		} else {
			holder.authInfo.setVisibility(View.GONE);
		}

		// Joins the present fields with single spaces and always adds a trailing space. Example: a
		// province and a marriage value with no income give the province, a space, the marriage
		// value, and a space.
		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(visitorB.getProvince())) {
			sb.append(visitorB.getProvince());
		}

		if (!TextUtils.isEmpty(visitorB.getAnnual_income())) {
			sb.append(" " + visitorB.getAnnual_income());
		}
		if (!TextUtils.isEmpty(visitorB.getMarriage())) {
			sb.append(" " + visitorB.getMarriage());
		}
		sb.append(" ");
		holder.userInfo.setText(sb.toString());

		// A new listener is set on each bind and captures this position's visitor. A recycled row
		// therefore opens the visitor now shown, not the earlier one.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (presenter.canViewVisitor()) {
					presenter.openUserDetail(visitorB.getUid());
				} else {
					presenter.showBuyVipDialog();
				}
			}
		});

		return convertView;
	}

	private String formatTime(int seconds) {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("MM月dd日HH:mm:ss");
		}
		// Seconds are widened to milliseconds as a long. Example: 1,500,000,000 seconds times 1000
		// would overflow an int. The pattern formats in the device's default time zone.
		return dateFormat.format(new Date(seconds * 1000L));
	}

	@Override
	public void onClick(View v) {

		// Expects the clicked view's tag to hold the uid as a String.
		String uid = (String) v.getTag();
		presenter.openUserDetail(uid);
	}

	@Override
	protected void onRefresh() {
		presenter.reload();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadNextPage();
	}

}
