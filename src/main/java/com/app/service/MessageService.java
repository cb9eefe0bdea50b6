/*
 * Starts push handling and notification polling when the service is created and stops them when it
 * is destroyed. One listener object is added to PushMsgManager in onCreate and removed in
 * onDestroy. The listener forwards each push to the router held in the app config and sends each
 * reported client id to the server.
 */
package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.model.protocol.bean.PushB;
import com.app.msg.MsgListener;
import com.app.msg.NotifiesPoller;
import com.app.msg.PushMsgManager;
import com.app.util.AppLog;

/**
 * Runs the app's messaging while a user is logged in: the push client, bound to the account by
 * its client id, and the notification poller.
 */
public class MessageService extends Service {

	/**
	 * A single field instance, so removeListener receives the same reference that addListener got.
	 */
	private final MsgListener listener = new MsgListener() {
		// Notice lists and single notices are ignored here; only pushes and client ids lead to any
		// action.
		@Override
		public void onNotifies(NotifiesP msg) {
		}

		@Override
		public void onNotify(NotifiesItemB msg) {
		}

		@Override
		public void onPush(PushB msg) {
			AppContext.getInstance().getAppConfig().router.onPushReceived(msg);
		}

		@Override
		public void onClientId(String cid) {
			ApiManager.getDataManager().bindPushClientId(cid, new ResultCallback<GeneralResultP>() {
				@Override
				public void onResult(GeneralResultP obj) {
					// -1 is logged when the reply is null, because there is then no error code to
					// read.
					AppLog.info("MessageService", "bind client id " + (obj != null ? obj.getError() : -1));
				}
			});
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		PushMsgManager.getInstance().init();
		PushMsgManager.getInstance().addListener(listener);
		NotifiesPoller.getInstance().start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after killing it; the intent and
		// flags are unused.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		NotifiesPoller.getInstance().stop();
		PushMsgManager.getInstance().removeListener(listener);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service runs only when started.
		return null;
	}
}
