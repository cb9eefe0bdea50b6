package com.app.message.greet;

/**
 * What GreetMessagePresenter and GreetMessageAdapter ask of GreetMessageWidget.
 */
public interface GreetMessageView extends GreetParentView {

	/**
	 * Called before every greet page request.
	 */
	void showLoadingIfEmpty();

	/**
	 * Called on success and on a server error, not on a null result.
	 */
	void onLoadFinished();

	void refreshAdapter();

	/** Opens the chat with the user who greeted. */
	void openChat(String uid);
}
