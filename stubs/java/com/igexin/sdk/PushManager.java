// Stand-in for the Getui push SDK (com.igexin.sdk). There is no push server here: it only keeps
// the registered service classes and delivers nothing by itself.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

	private static PushManager instance;
	private Class<?> pushServiceClass;
	private Class<?> intentServiceClass;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context, Class<?> pushServiceClass) {
		this.pushServiceClass = pushServiceClass;
	}

	public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
		this.intentServiceClass = intentServiceClass;
	}

	/** No connection to a push server, so a receipt is never sent. */
	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		return false;
	}
}
