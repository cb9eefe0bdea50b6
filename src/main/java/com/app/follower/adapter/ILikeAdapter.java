/*
 * Binds each follower entry from the presenter's my-like data to a recycled row showing avatar,
 * nickname, time, a verification label, a one-line profile summary and a greeting.
 * HeartMovePresenter supplies the data and handles every action. Pull-to-refresh and load-more
 * call back into it, and refreshList copies its current list into the base adapter. Tapping a row
 * asks it to follow that user.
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

public class ILikeAdapter extends BaseListAdapter<FollowerB> implements OnClickListener,FollowerListView{
	private Context context;
	private HeartMovePresenter presenter;
	private ImageLoader2 imageLoader;
	/**
	 * The ListView goes to the base adapter. The image loader is built once with the default
	 * avatar drawable and reused for every row.
	 */
	public ILikeAdapter(Context context,HeartMovePresenter presenter,
			ListView listView) {
		super(listView);
		this.context = context;
		this.presenter = presenter;
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		final FollowerB followerB = getItemData(position);
		ILikeViewHolder holder = null;
		// Views are inflated and looked up only when there is no recycled row; otherwise the
		// holder stored in the tag gives the same views without further findViewById calls.
		if (converView == null) {
			converView =  View.inflate(context, R.layout.widget_heartmove_ilike_item, null);
			holder = new ILikeViewHolder();
			holder.avatarView = (CircleImageView)converView.findViewById(R.id.imgview_looked);
			holder.avatarView.setBorder(0, 0);
			holder.nicknameView = (TextView)converView.findViewById(R.id.tv_visitor_nickname);
			holder.timeView = (TextView)converView.findViewById(R.id.tv_visitor_time);
			holder.authView = (TextView)converView.findViewById(R.id.txt_auth_info);
			holder.userInfoView = (TextView)converView.findViewById(R.id.txt_user_info);
			holder.greetView = (TextView)converView.findViewById(R.id.txt_greet_info);
			converView.setTag(holder);
		}else{
			holder = (ILikeViewHolder) converView.getTag();
		}
		
		// Every field below is set on each bind, including the hidden or empty cases, so a
		// recycled row never keeps values from the entry it showed before.
		imageLoader.displayImage(followerB.getSmall_avatar(), holder.avatarView);
		if (!TextUtils.isEmpty(followerB.getNickname())) {
			holder.nicknameView.setText(followerB.getNickname());
		}else{
			holder.nicknameView.setText("");
		}
		holder.nicknameView.setText(followerB.getNickname());
		// An int turned into a string always has at least one digit, so this test passes on every
		// bind and the time view is made visible.
		if(!(TextUtils.isEmpty(followerB.getCreated_at()+""))){
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(formatTime(followerB.getCreated_at()));
		}else{
			holder.timeView.setVisibility(View.INVISIBLE);
		}
		// A sex value of 0 for the current user picks the first greeting; any other value picks
		// the second.
		if(presenter.getUserDetail().getSex()==0)
			holder.greetView.setText("他对你有好感，快来了解他吧");
			else holder.greetView.setText("她对你有好感，快来了解她吧");
		
		//认证
		if(followerB.getIdcard_auth()==1 && followerB.getHouse_auth()==1){
			// Two flags give four cases. For example, idcard 1 and house 0 takes the second
			// branch; neither equal to 1 hides the label with GONE, so it takes no space.
			holder.authView.setVisibility(View.VISIBLE);
			holder.authView.setText("已身份认证-房产认证");
		}else if(followerB.getIdcard_auth()==1&&followerB.getHouse_auth()!=1){
			holder.authView.setVisibility(View.VISIBLE);
			holder.authView.setText("已身份认证");
		}else if(followerB.getIdcard_auth()!=1&&followerB.getHouse_auth()==1){
			holder.authView.setVisibility(View.VISIBLE);
			holder.authView.setText("已房产认证");
		}else{
			holder.authView.setVisibility(View.GONE);
		}
		
		//个人信息
		StringBuffer sb = new StringBuffer();
		// Only non-empty parts are added, each after the first with a leading space. Province "A",
		// no income and marriage "B" give "A B ".
		if(!TextUtils.isEmpty(followerB.getProvince())){
			sb.append(followerB.getProvince());
		}
		if(!TextUtils.isEmpty(followerB.getAnnual_income())){
			sb.append(" "+followerB.getAnnual_income());
		}
		if(!TextUtils.isEmpty(followerB.getMarriage())){
			sb.append(" "+followerB.getMarriage());
		}
		sb.append(" ");
		holder.userInfoView.setText(sb.toString());
		
		// A new listener is set on each bind so a recycled row follows the uid of the entry it now
		// shows.
		converView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.followUser(followerB.getUid());
			}
		});

		return converView;
	}
	class ILikeViewHolder{
		CircleImageView avatarView;
		TextView nicknameView;
		TextView timeView;
		TextView authView;
		TextView userInfoView;
		TextView greetView;
		
	}
	private SimpleDateFormat dateFormat;
	/**
	 * Turns a count of seconds into text. The 1000L makes the multiply run in long; in int it
	 * would overflow past 2,147,483 seconds.
	 */
	private String formatTime(int seconds) {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("MM月dd日HH:mm:ss");
		}
		return dateFormat.format(new Date(seconds * 1000L));
	}

	@Override
	public void refreshList() {
		// This adapter reads the my-like data and its total; when the list is empty it clears and
		// redraws instead of calling setData.
		if(presenter.getMyLikeData().getList().size()>0)
			 setData(presenter.getMyLikeData().getList(), presenter.getMyLikeData().getTotal_entries());
		else{
			// With an empty list the rows are cleared and notifyDataSetChanged makes the ListView
			// redraw them as empty.
			clearData();
			notifyDataSetChanged();
		} 
		
	}

	@Override
	protected void onPullRefresh() {
		presenter.loadMyLike();
		
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMoreMyLike();
		
	}

	/**
	 * Passes the clicked view's tag, as a string, to followUser as the user id.
	 */
	@Override
	public void onClick(View v) {
		presenter.followUser(v.getTag().toString());
	}

}
