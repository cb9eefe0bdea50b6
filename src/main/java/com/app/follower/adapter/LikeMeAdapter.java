/*
 * Fills the rows of the presenter's like-me list with the same fields as the my-like rows. The row
 * count and row taps depend on presenter.isCanViewFollowMe(): without it, at most five rows are
 * counted and a tap opens the buy-VIP dialog. HeartMovePresenter holds the data. Pull-to-refresh
 * and load-more ask it to reload, and refreshList copies its current list and total into the base
 * adapter.
 */
package com.app.follower.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.zennelio.main.R;
import com.app.heartmovewidget.HeartMovePresenter;
import com.app.model.protocol.bean.FollowerB;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LikeMeAdapter extends BaseListAdapter<FollowerB> implements OnClickListener,FollowerListView{
	private Context context;
	private HeartMovePresenter presenter;
	private ImageLoader2 imageLoader;
	private float alpha = 0.0f;
	private int index=0;

	public LikeMeAdapter(Context context,HeartMovePresenter presenter,
			ListView listView) {
		super(listView);
		this.context = context;
		this.presenter = presenter;
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}
	/**
	 * The count comes from the presenter's like-me count, not from the adapter's own list. Without
	 * the permission a count of 8 gives 5 rows and a count of 3 gives 3.
	 */
	@Override
	public int getCount() {
		if(presenter.isCanViewFollowMe()) return presenter.getLikeMeCount();
		// without the permission at most 5 entries are listed
		return presenter.getLikeMeCount()<=5?presenter.getLikeMeCount():5;
	}
	@Override
	public View getView(final int position, View converView, ViewGroup parent) {

		final FollowerB followerB = getItemData(position);
		LikeMeViewHolder holder = null;
		// When a row is recycled, the holder kept in its tag saves inflating and repeated
		// findViewById calls. The avatar border is set once, at inflate time.
		if (converView == null) {
			converView =  View.inflate(context, R.layout.widget_heartmove_likeme_item, null);
			holder = new LikeMeViewHolder();
			holder.avatarView = (CircleImageView)converView.findViewById(R.id.imgview_looked);
			holder.avatarView.setBorder(0, 0);
			holder.nicknameView = (TextView)converView.findViewById(R.id.tv_visitor_nickname);
			holder.timeView = (TextView)converView.findViewById(R.id.tv_visitor_time);
			holder.authView = (TextView)converView.findViewById(R.id.txt_auth_info);
			holder.userInfoView = (TextView)converView.findViewById(R.id.txt_user_info);
			holder.greetView = (TextView)converView.findViewById(R.id.txt_greet_info);
			converView.setTag(holder);
		}else{
			holder = (LikeMeViewHolder) converView.getTag();
		}
		
		imageLoader.displayImage(followerB.getSmall_avatar(), holder.avatarView);
		if (!TextUtils.isEmpty(followerB.getNickname())) {
			holder.nicknameView.setText(followerB.getNickname());
		}else{
			holder.nicknameView.setText("");
		}
		holder.nicknameView.setText(followerB.getNickname());
		
		// Concatenating an int always gives a non-empty string, so the time view is shown on every
		// bind with the formatted created_at.
		if(!(TextUtils.isEmpty(followerB.getCreated_at()+""))){
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(formatTime(followerB.getCreated_at()));
		}else{
			holder.timeView.setVisibility(View.INVISIBLE);
		}
		// The greeting depends only on the current user's sex value, where 0 picks the first text.
		// It is the same for every row in the list.
		if(presenter.getUserDetail().getSex()==0)
		holder.greetView.setText("他对你有好感，快来了解他吧");
		else holder.greetView.setText("她对你有好感，快来了解她吧");
		//认证
		if(followerB.getIdcard_auth()==1 && followerB.getHouse_auth()==1){
			holder.authView.setVisibility(View.VISIBLE);
			holder.authView.setText("已身份认证-房产认证");
		}else if(followerB.getIdcard_auth()==1&&followerB.getHouse_auth()!=1){
			holder.authView.setVisibility(View.VISIBLE);
			holder.authView.setText("已身份认证");
		}else if(followerB.getIdcard_auth()!=1&&followerB.getHouse_auth()==1){
			holder.authView.setVisibility(View.VISIBLE);
			holder.authView.setText("已房产认证");
		}else{
			// When neither flag equals 1, GONE hides the label and frees its space. Any text left
			// from a recycled row stays set but is not shown.
			holder.authView.setVisibility(View.GONE);
		}
		
		//个人信息
		StringBuffer sb = new StringBuffer();
		if(!TextUtils.isEmpty(followerB.getProvince())){
			sb.append(followerB.getProvince());
		}
		if(!TextUtils.isEmpty(followerB.getAnnual_income())){
			sb.append(" "+followerB.getAnnual_income());
		}
		if(!TextUtils.isEmpty(followerB.getMarriage())){
			sb.append(" "+followerB.getMarriage());
		}
		// A trailing space is always added, so an entry with no province, income or marriage shows
		// a single space.
		sb.append(" ");
		holder.userInfoView.setText(sb.toString());
		
		converView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The permission is checked at click time, not at bind time, so a change in the
				// presenter affects rows already on screen.
				if (presenter.isCanViewFollowMe()) {
					presenter.followUser(followerB.getUid());
				} else {
					presenter.showBuyVipDialog();
				}
			}
		});
		return converView;

	}
	class LikeMeViewHolder{
		CircleImageView avatarView;
		TextView nicknameView;
		TextView timeView;
		TextView authView;
		TextView userInfoView;
		TextView greetView;
	}
	private SimpleDateFormat dateFormat;
	/**
	 * A single SimpleDateFormat is created on first use. Zero seconds gives the epoch, shown in
	 * the device's default time zone.
	 */
	private String formatTime(int seconds) {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("MM月dd日HH:mm:ss");
		}
		return dateFormat.format(new Date(seconds * 1000L));
	}
	@Override
	protected void onPullRefresh() {
		presenter.loadLikeMe();
	}
	@Override
	protected void onLoadMore() {
		presenter.loadMoreLikeMe();
	}
	/**
	 * setData receives the page list and the total entry count. An empty list is cleared and
	 * redrawn instead.
	 */
	@Override
	public void refreshList() {
		if(presenter.getLikeMeData().getList().size()>0)
			 setData(presenter.getLikeMeData().getList(), presenter.getLikeMeData().getTotal_entries());
		else{
			clearData();
			notifyDataSetChanged();
		}
	}
	@Override
	public void onClick(View arg0) {
	
		
	}
}
