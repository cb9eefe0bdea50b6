/*
 * Display callbacks that LookedMePresenter uses to drive the visitor list widget.
 */
package com.app.lookedmewidget;

public interface LookedMeView extends LookedMeUiView {

	public void openUserDetail(String uid);

	public void showList();
	
	public void showBuyVipDialog();
	
	public void showNoVisitors();
	
	public void showNoMoreData();
	
	public void showEmptyView();

}
