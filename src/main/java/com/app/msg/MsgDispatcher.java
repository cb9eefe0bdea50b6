/*
 * Base for message sources that pass notifications, push messages and client ids to registered
 * MsgListener objects, and pass entries and chat users to a single EntryView. Subclasses feed it
 * and override single dispatch methods to add storage or filtering before calling up.
 */
package com.app.msg;

import com.app.model.bean.PushEntryB;
import com.app.model.dao.bean.ChatUser;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.model.protocol.bean.PushB;
import com.app.util.AppLog;

import java.util.HashSet;
import java.util.Set;

public abstract class MsgDispatcher {

	/**
	 * Created on the first addListener; as a HashSet it collapses duplicate registrations and
	 * calls listeners in no defined order.
	 */
	private Set<MsgListener> listeners = null;
	private EntryView entryView = null;

	public void addListener(MsgListener l) {
		if (listeners == null)
			listeners = new HashSet<MsgListener>();

		if (!listeners.contains(l))
			listeners.add(l);
	}

	public void removeListener(MsgListener listener) {
		AppLog.info("msgBase", "unRegListener");
		if (listeners != null)
			listeners.remove(listener);
	}

	/**
	 * notify listeners when receiving notify message from server, default for
	 * poller
	 */
	public void dispatchNotifies(NotifiesP notifies) {
		// Iterates the live set, so a listener that adds or removes listeners inside its callback
		// makes the iterator throw ConcurrentModificationException.
		if (listeners != null)
			for (MsgListener listener : listeners)
				listener.onNotifies(notifies);
	}

	public void dispatchNotify(NotifiesItemB notify) {
		if (listeners != null)
			for (MsgListener listener : listeners)
				listener.onNotify(notify);
	}

	/**
	 * notify listeners when receiving push message from server, default for
	 * push service
	 */
	public void dispatchPush(PushB push) {
		if (listeners != null)
			for (MsgListener listener : listeners)
				listener.onPush(push);
	}

	public void dispatchEntry(PushEntryB msg) {
		if (entryView != null)
			entryView.showEntry(msg);
	}

	/**
	 * The save flag is not read at this level; overriding subclasses act on it before calling up.
	 */
	public void dispatchUser(ChatUser user, boolean save) {
		if (entryView != null)
			entryView.showUser(user);
	}

	public void dispatchClientId(String cid) {
		if (listeners != null)
			for (MsgListener listener : listeners)
				listener.onClientId(cid);
	}

	public boolean hasListeners() {
		return listeners != null && !listeners.isEmpty();
	}

}
