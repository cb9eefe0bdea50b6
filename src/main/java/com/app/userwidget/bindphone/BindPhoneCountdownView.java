package com.app.userwidget.bindphone;

/**
 * The completed functions to be callbacked by view, implemented by UserBindPhoneWidget.
 */
public interface BindPhoneCountdownView extends BindPhoneView {
	/**
	 * Called with remaining seconds, or -2 when sending may be retried.
	 */
	void showCountdown(int seconds);

	/**
	 * Called once a code has been sent successfully.
	 */
	void enableSubmit();
}
