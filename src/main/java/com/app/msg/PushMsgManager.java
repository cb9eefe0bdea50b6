/*
 * Receives raw push payloads, queues them and decodes them on a worker thread into push messages
 * or notifications for registered listeners. It also caches the push client id for listeners added
 * later. For chat entries it stores the message, fetches and saves the sender's short profile when
 * needed, then forwards the entry and users through the dispatcher. init must run first: it
 * registers with the push SDK and sets the running flag, without which the worker thread exits at
 * once.
 */
package com.app.msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.app.model.bean.PushEntryB;
import com.app.model.dao.DaoManager;
import com.app.model.dao.bean.ChatUser;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.model.protocol.bean.PushB;
import com.app.model.protocol.bean.UserShortB;
import com.app.util.AppLog;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

@SuppressLint("HandlerLeak")
public class PushMsgManager extends MsgDispatcher {

	private static PushMsgManager instance = null;

	private LinkedBlockingDeque<byte[]> queue = null;
	private Thread workerThread = null;

	private Gson gson = null;

	private boolean running = false;

	/**
	 * Empty until the push SDK reports an id; kept so that listeners registered later still
	 * receive it.
	 */
	private String clientId = "";

	public static PushMsgManager getInstance() {
		if (instance == null) {
			instance = new PushMsgManager();
		}
		return instance;
	}

	private PushMsgManager() {
		queue = new LinkedBlockingDeque<byte[]>();
		gson = new Gson();
	}

	public void init() {
		Context ctx = AppContext.getInstance().getContext();
		PushManager.getInstance().initialize(ctx,
				AppContext.getInstance().getAppConfig().pushServiceClass);
		PushManager
				.getInstance()
				.registerPushIntentService(
						ctx.getApplicationContext(),
						AppContext.getInstance().getAppConfig().receiverClass);

		// Guarded so that repeated init calls start only one worker loop.
		if (!running) {
			running = true;
			startWorker();
			if (AppLog.DEBUG)
				AppLog.debug("msg", "startMsgService");
		}
	}

	@Override
	public void addListener(MsgListener l) {
		super.addListener(l);

		// 如果Activity之后才考试获取cid，则仅对该Activity调用
		if (!TextUtils.isEmpty(clientId)) {
			l.onClientId(clientId);
		}
	}

	@Override
	public void dispatchClientId(String cid) {
		// Cached before the broadcast, so a listener added during or after it still gets the id
		// through addListener.
		clientId = cid;
		super.dispatchClientId(cid);
		if (AppLog.DEBUG)
			AppLog.info("cid", cid);
	}

	public void onRawMessage(byte[] data) {
		enqueue(data);
	}

	private void enqueue(byte[] msg) {
		if (msg != null) {
			if (AppLog.DEBUG)
				AppLog.verbose("messageManager addMsg", new String(msg));
			// Filled here on the receiver thread and drained on the worker thread.
			queue.add(msg);
			AppLog.info("pushPPPPPPPPPPPPPP", new String(msg));
			// Restarts the worker if it has died; before init sets running, the new thread exits
			// at once and the payload stays queued.
			startWorker();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler dispatchHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				// A what of 0 carries a PushEntryB deferred by dispatchEntry; the sender's short
				// profile is fetched before the entry goes out.
				final PushEntryB entryB = (PushEntryB) msg.obj;
				userService.getUserShort(entryB.message.sender_uid,
						new ResultCallback<UserShortP>() {
							@Override
							public void onResult(UserShortP result) {
								// With a null result the deferred entry is never dispatched.
								if (result != null) {
									List<UserShortB> userShortBs = result
											.getList();

									if (userShortBs != null
											&& userShortBs.size() > 0) {
										for (int i = 0; i < userShortBs.size(); i++) {
											UserShortB us = userShortBs.get(i);
											ChatUser user = new ChatUser();
											user.setAge(us.age);
											user.setAvatar(us.avatar_url);
											user.setHeight(us.height);
											user.setEducation(us.education);
											user.setMarriage(us.marriage);
											user.setNickname(us.nickname);
											user.setProvince(us.province);
											user.setUid(us.uid);

											// Each profile is stored here, so dispatchUser gets
											// save false to skip a second write.
											DaoManager.Instance().addChatUser(
													user, true);
											dispatchUser(user, false);

										}

									}
									// Calls the base method directly and skips the override, which
									// would store the chat again and could defer the entry once
									// more.
									PushMsgManager.super
											.dispatchEntry(entryB);
								}
							}
						});
			}
		}
	};

	/**
	 * Declared after dispatchHandler but read only when a message is handled, and by then field
	 * initialisation has finished.
	 */
	private DataManager userService = ApiManager.getInstance();

	@Override
	public void dispatchEntry(PushEntryB msg) {

		// Stores the chat message first; only a return of 1 defers the entry through
		// dispatchHandler, and any other value dispatches it at once.
		int state = DaoManager.Instance().addChatAndUpdateUsers(msg.message,
				true);
		if (state == 1) {

			Message message = new Message();
			message.obj = msg;
			message.what = 0;
			dispatchHandler.sendMessage(message);
		} else {
			super.dispatchEntry(msg);
		}
	}

	@Override
	public void dispatchUser(ChatUser user, boolean save) {

		// True when the user came straight from a push and must be saved; the profile path passes
		// false because it has already stored the user.
		if (save) {
			DaoManager.Instance().updateChatUser(user);
		}
		super.dispatchUser(user, save);
	}

	/**
	 * Routes a decoded entry by its model kind and delivers it only when the logged-in uid is
	 * non-empty and equals the receiver uid checked for that kind; a null entry is ignored.
	 */
	private void dispatchPushEntry(PushEntryB push) {
		if (push != null) {
			if (push.isModelNotify()) {
				if (!TextUtils.isEmpty(userService.getCurrentUser().getUid())
						&& userService
								.getCurrentUser()
								.getUid()
								.equals(push.notify.getReceiver_uid())) {
					super.dispatchNotify(push.notify);
				}

			} else if (push.isModelMessage()) {
				if (!TextUtils.isEmpty(userService.getCurrentUser().getUid())
						&& userService.getCurrentUser().getUid()
								.equals(push.message.receiver_uid)) {

					this.dispatchEntry(push);
				}

			} else if (push.isModelUser()) {

				if (!TextUtils.isEmpty(userService.getCurrentUser().getUid())
						&& userService.getCurrentUser().getUid()
								.equals(push.message.receiver_uid)) {
					dispatchUser(push.user, true);
				}

			}
		}
	}

	private void startWorker() {
		if (workerThread == null || !workerThread.isAlive()) {
			workerThread = new Thread() {
				@Override
				public void run() {
					while (running) {
						AppLog.info("MsgPush", "msgQueue.size()。。"
								+ queue.size());
						AppLog.info("MsgPush", "hasListener==。。" + hasListeners());
						// Queued messages are held rather than discarded until at least one
						// listener exists; until then the loop sleeps 1 s and checks again.
						if ((queue.size() > 0) && hasListeners()) {
							AppLog.info("MsgPush", "hasListener.....");
							try {
								byte[] data = queue.removeFirst();
								String s = new String(data);
								if ("1.5".equals("1.5")) {
									// A payload containing a next_time key is decoded as a PushB
									// and delivered only to its receiver; anything else is decoded
									// as a single notification and delivered whenever some user is
									// logged in.
									if (s.indexOf("\"next_time\":") > -1) {
										AppLog.info("MsgPush", "pushing......");
										PushB push = gson.fromJson(s,
												PushB.class);
										if (!TextUtils.isEmpty(userService.getCurrentUser()
												.getUid())
												&& userService.getCurrentUser().getUid()
														.equals(push.getReceiver_uid())) {
											dispatchPush(push);
										}
									} else {
										AppLog.info("MsgPush", "notifying.....");
										NotifiesItemB notify = gson.fromJson(
												s, NotifiesItemB.class);
										AppLog.info("MsgPush", "notify..uid.."
												+ userService.getCurrentUser().getUid());
										if (!TextUtils.isEmpty(userService.getCurrentUser()
												.getUid())) {
											AppLog.info("MsgPush",
													"notifying......");
											dispatchNotify(notify);
										} else {
											AppLog.info("MsgPush",
													"notifying.==null.");
										}
									}
								} else {
									PushEntryB push = gson.fromJson(s,
											PushEntryB.class);
									dispatchPushEntry(push);
								}
							} catch (Exception e) {
								if (AppLog.DEBUG)
									e.printStackTrace();
							}
						} else {
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								if (AppLog.DEBUG)
									e.printStackTrace();
							}
						}
					}
				}
			};
			workerThread.start();
		}
	}
}
