// Replacement for Android-PullToRefresh (com.handmark.pulltorefresh.library): pull-to-refresh
// around a ListView. The list has exactly one header row, which shows the refreshing text.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Wraps a ListView for pull-to-refresh. The refresh starts only on release past the distance, and
 * shows just a static text header. The library shows a pull indicator that follows the finger.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private TextView header;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FrameLayout frame = new FrameLayout(context);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		header.setPadding(pad, pad, pad, pad);
		header.setText("正在刷新…");
		header.setVisibility(View.GONE);
		frame.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		refreshableView.addHeaderView(frame, null, false);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		return list;
	}

	public ListView getListView() {
		return refreshableView;
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		refreshableView.setOnScrollListener(listener);
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = refreshableView;
		View first = list.getChildAt(0);
		return list.getCount() == 0 || first == null
				|| (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = refreshableView;
		View last = list.getChildAt(list.getChildCount() - 1);
		return last == null || (list.getLastVisiblePosition() == list.getCount() - 1
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom());
	}

	@Override
	protected void onRefreshingChanged(boolean refreshing, Mode mode) {
		header.setText(mode == Mode.PULL_FROM_END ? "正在加载…" : "正在刷新…");
		header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}
}
