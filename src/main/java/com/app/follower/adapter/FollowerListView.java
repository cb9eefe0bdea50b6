package com.app.follower.adapter;

/**
 * Implemented by the follower list adapters so the widget can refresh or clear a list without
 * knowing which one it holds.
 */
public interface FollowerListView {
	void refreshList();
	void clearList();
	void showEmpty();
	void loadMore();
}
