// Replacement for the swipe-menu variant of Android-PullToRefresh
// (com.handmark.pulltorefresh.library): as PullToRefreshListView, with a SwipeMenuListView inside.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class PullToRefreshSwipeListView extends PullToRefreshListView {

	public PullToRefreshSwipeListView(Context context) {
		this(context, null);
	}

	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		ListView list = new SwipeMenuListView(context);
		list.setId(android.R.id.list);
		return list;
	}
}
