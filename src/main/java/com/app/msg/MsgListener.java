/*
 * Callbacks a MsgDispatcher calls on every registered listener: a polled batch of notifications, a
 * single notification, a push message and the push client id.
 */
package com.app.msg;

import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.model.protocol.bean.PushB;

public interface MsgListener {
	void onNotifies(NotifiesP msg);

	void onNotify(NotifiesItemB msg);

	/**
	 * push message from server
	 */
	void onPush(PushB msg);

	void onClientId(String cid);

}
