/*
 * Polls the notifies endpoint on a background thread and hands each parsed response to listeners.
 * The thread only times the cycle and posts to a Handler, which sends the HTTP request on the
 * Handler's thread. The response callback corrects expiry times for clock skew before calling
 * dispatchNotifies. pause and resume block and wake the thread on its monitor, and stop ends it by
 * interruption.
 */
package com.app.msg;

import android.os.Handler;
import android.os.Message;

import com.app.model.AppContext;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.model.net.HttpResponseHandler;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.util.AppLog;
import com.google.gson.Gson;

public class NotifiesPoller extends MsgDispatcher {
	private static NotifiesPoller instance = null;

	private Thread pollThread = null;

	private boolean running = false;
	private boolean paused = false;

	private Handler pollHandler = null;
	private final int pollWhat = 0;

	private Gson gson = null;

	private NotifiesPoller() {
		// The no-argument Handler binds to the Looper of the thread running this constructor, so
		// the first getInstance call must come from a thread that has one.
		pollHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == pollWhat) {
					requestNotifies();
				}
			}
		};

		gson = new Gson();
	}

	public static NotifiesPoller getInstance() {
		if (instance == null) {
			instance = new NotifiesPoller();
		}
		return instance;
	}

	public void start() {
		startPollThread();
	}

	public void stop() {
		if (pollThread != null && pollThread.isAlive()) {
			running = false;
			pollThread.interrupt();
		}
	}

	public void pause() {
		if (pollThread != null && pollThread.isAlive()) {
			// The thread checks the flag only at the top of its loop, so a request whose 10 s
			// sleep has already begun is still posted before the thread waits.
			synchronized (pollThread) {
				paused = true;
			}
		}
	}

	public void resume() {
		if (pollThread != null && pollThread.isAlive() && paused) {

			synchronized (pollThread) {
				paused = false;
				pollThread.notify();
			}
		}
	}

	public void startPollThread() {
		if (pollThread == null || !pollThread.isAlive()) {
			pollThread = new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						while (running) {

							AppLog.debug("notifies", "getNotifyes");

							if (paused) {
								synchronized (pollThread) {
									// Checked again under the lock so that a resume landing
									// between the outer check and the lock doesn't leave the
									// thread waiting forever.
									if (paused)
										pollThread.wait();
								}
							}

							// One cycle is 10 s plus 22 s, so requests go out about every 32 s; an
							// interrupt during either sleep or the wait ends the loop through the
							// catch.
							Thread.sleep(10000);
							pollHandler.sendEmptyMessage(pollWhat);
							Thread.sleep(22000);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			running = true;
			pollThread.start();
		}
	}

	private void requestNotifies() {
		String url = AppContext.getInstance().getApiUrl("/api/notifies");
		HTTPCaller.Instance().get(url, AppContext.getInstance().getHeaders(),
				responseHandler);
	}

	private HttpResponseHandler responseHandler = new HttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] body) {
			try {
				String json_string = new String(body, "utf-8");
				if (AppLog.DEBUG)
					AppLog.verbose("Http", "notify " + statusCode + " " + json_string);
				NotifiesP notify = gson.fromJson(json_string, NotifiesP.class);

				if (notify != null && notify.getMessage_groups() != null) {
					long time_offset = 0;
					long server_time = 0;

					if (headers != null && headers.length > 0) {
						for (int i = 0; i < headers.length; i++) {
							if (headers[i].getName().trim().toLowerCase()
									.equals("x-now-at")) {
								server_time = Long.parseLong(headers[i]
										.getValue().trim());
								break;
							}
						}
					}

					if (server_time > 0) {
						long local_time = System.currentTimeMillis() / 1000;
						// Moves server-clock expiries onto the local clock: server 1000 and local
						// 990 give an offset of 10, so an expire_at of 1060 becomes 1050.
						time_offset = server_time - local_time;
						for (int i = 0; i < notify.getMessage_groups().size(); i++) {
							NotifiesItemB ni = notify.getMessage_groups().get(
									i);
							ni.setExpire_at(ni.getExpire_at() - time_offset);
						}

					}
				}

				// Reached even when parsing gave null, so listeners may get a null batch; a
				// malformed body or header goes to the catch and nothing is dispatched.
				dispatchNotifies(notify);
			} catch (Exception e) {
				if (AppLog.DEBUG)
					e.printStackTrace();
			}
		}
	};

}
