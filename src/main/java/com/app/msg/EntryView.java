package com.app.msg;

import com.app.model.bean.PushEntryB;
import com.app.model.dao.bean.ChatUser;

/**
 * The one view that MsgDispatcher hands new chat entries and their senders to.
 */
public interface EntryView {

	/**
	 * Takes a new chat entry; its sender comes separately through showUser.
	 */
	void showEntry(PushEntryB entry);

	void showUser(ChatUser user);
}
