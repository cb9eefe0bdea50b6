package com.app.message.list;

/**
 * What MessagePresenter and the list adapters ask of MessageWidget.
 */
public interface MessageActions extends MessageView {

	/**
	 * Called after a deleted conversation's row has left its adapter.
	 */
	void updateCurrentList();

	/** Opens the user's home page. */
	void openUserHome(String uid);

	/** Opens the chat with the user. */
	void openChat(String uid);

	void openFollowedMeList();

	void onItemClick(android.view.View v, int position);

	void onItemLongClick(android.view.View v, int position);
}
