/*
 * Declares every callback a presenter or widget can push to its host as a default no-op method. An
 * implementing view or widget overrides only those it uses, and a call to any other one does
 * nothing.
 */
package com.app.ui;

/**
 * What a presenter or widget reports back to the screen that hosts it. Every callback is a no-op
 * here; each view overrides the ones it shows (YFBaseActivity gives the loading, error and
 * message ones a real form).
 */
public interface BaseView
{
	/**
	 * UserNickNamePresenter calls showLoading, onRequestFinished and showError on its widget; they
	 * end here unless that widget overrides them.
	 */
	default void showLoading() {}

	default void hideLoading() {}

	default void onRequestFinished() {}

	/**
	 * Receives the server's error reason, which can be null or empty.
	 */
	default void showError(String msg) {}

	default void showError() {}

	default void startRequestData() {}

	default void showMessage(String msg) {}

	default void requestDataFinish() {}

	default void requestDataFail() {}

	default void refreshView() {}

	default void showNetworkError() {}

	default void netUnable() {}

	default void netUnablePrompt() {}

	default void onLoadFinished() {}

	/**
	 * UploadavatarWidget overrides this, showProgress and hideProgress to pass the calls on to its
	 * host view.
	 */
	default void showToast(String msg) {}

	default void showToastMessage(String msg) {}

	default void showProgress() {}

	default void hideProgress() {}

	default void onLoadFailed() {}

	default void onRetry() {}

	default void onError(String msg) {}

	default void onNoData() {}

	default void finishLoading() {}

	default void showNetError(String msg) {}

	default void showNetUnavailable() {}

	default void showLoadError(String msg) {}

	default void showLoadFailed() {}

	default void onRequestStart() {}

	default void onRequestFinish() {}

	default void showProfile(String uid) {}

	default void onLoading() {}

	default void onLoadingFinished() {}

	default void onLoadStart() {}

	default void stopRefresh() {}

	default void showNetworkErrorPrompt() {}

	default void showNetworkUnavailable() {}

	default void onNetworkUnavailable() {}

	default void showNetworkUnavailablePrompt() {}

	default void showEmptyView() {}

	default void hideEmptyView() {}

	default void showEmpty() {}

	default void onWidgetShow() {}

	default void onWidgetHide() {}

	default void showErrorMessage(String msg) {}

	default void showDialog() {}

	default void dismissDialog() {}

	default void onFollowStateChanged() {}

	default void onGreetStateChanged() {}

	default void onReportStateChanged() {}

	default void onBlockStateChanged() {}

	default void showRegisterMessage(String msg) {}

	default void showRegisterError(String msg) {}

	default void showBindResult(String msg) {}

	default void openCheckId() {}
}
