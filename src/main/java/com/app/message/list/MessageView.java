package com.app.message.list;

import com.app.ui.BaseView;

/**
 * The screen that hosts MessageWidget: page-level loading, messages and list state.
 */
public interface MessageView extends BaseView {

	void showLoading();

	void dismissLoading();

	/**
	 * A variant of showLoading that depends on whether the list is empty.
	 */
	void showLoadingIfEmpty();

	void onLoadFinished();

	void showMessage(String msg);

	void onListLoadFailed();

	void onDataChanged();
}
