package com.app.message.greet;

import com.app.ui.BaseView;

/**
 * The screen that hosts GreetMessageWidget.
 */
public interface GreetParentView extends BaseView {

	void showLoading();

	void dismissLoading();

	void showMessage(String msg);

	/**
	 * Called when a request returns no result at all.
	 */
	void onLoadFailed();
}
