/*
 * Covers how messages reach the app: the message service started after login, client-id binding,
 * push payloads fed through the receiver, chat entries dispatched from the push manager, the
 * notification poller, and the broadcast that opens a screen from a payload. One listener puts
 * heard messages of every kind into a single copy-on-write list, so tests assert count and order
 * on it while listeners may still add. The service is built from the start intent the app itself
 * issued. stopParts destroys it and clears the push manager's running flag after each test, so the
 * next test finds a stopped manager.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.app.model.bean.PushEntryB;
import com.app.model.dao.DaoManager;
import com.app.model.form.ParamForm;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.model.protocol.bean.PushB;
import com.app.msg.MsgListener;
import com.app.msg.NotifiesPoller;
import com.app.msg.PushMsgManager;
import com.app.receiver.Receiver;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zennelio.main.activity.ChatActivity;
import com.zennelio.main.activity.DetailsActivity;
import com.zennelio.main.yuanfen.YAMsgReceiver;
import com.zennelio.main.yuanfen.YAService;
import com.zennelio.main.yuanfen.YFMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The message service, push payloads, the notification poller and the push receiver.
 */
public class PushTest extends AppTest {

	/**
	 * Set once startService finds the app's start intent; stays null when a test never starts the
	 * service.
	 */
	private ServiceController<YAService> service;
	private final List<Object> heard = new CopyOnWriteArrayList<>();
	private final MsgListener listener = new MsgListener() {
		@Override
		public void onNotifies(NotifiesP msg) {
			heard.add(msg);
		}

		@Override
		public void onNotify(NotifiesItemB msg) {
			heard.add(msg);
		}

		@Override
		public void onPush(PushB msg) {
			heard.add(msg);
		}

		@Override
		public void onClientId(String cid) {
		}
	};

	/** Starts the app with the user logged in and creates the service that the app starts then. */
	private void startService() {
		launch();
		Intent started = null;
		// Drains started-service intents, skipping others, until the YAService one appears or 20 s
		// pass; settle runs between rounds so the launch can reach the point where it starts the
		// service.
		for (long end = System.currentTimeMillis() + 20000; started == null && System.currentTimeMillis() < end; settle()) {
			while ((started = shadowOf(app()).getNextStartedService()) != null
					&& !started.getComponent().getClassName().equals(YAService.class.getName())) {
			}
		}
		// activities is printed so that a failure shows how far the launch got.
		assertTrue("the message service was not started: " + activities, started != null);
		// Built from the captured intent, the service gets the extras the app passed.
		service = Robolectric.buildService(YAService.class, started).create();
	}

	@After
	public void stopParts() throws Exception {
		if (service != null) {
			service.destroy();
		}
		// running is private, so reflection resets it; otherwise the singleton manager would carry
		// this test's state into the next.
		Field running = PushMsgManager.class.getDeclaredField("running");
		running.setAccessible(true);
		running.set(PushMsgManager.getInstance(), false);
	}

	private static void waitFor(String what, long ms, BooleanSupplier done) {
		// Same polling as ProfileEditTest.await, but with a named failure message and 50 ms steps.
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			idleFor(50);
		}
		assertTrue(what, done.getAsBoolean());
	}

	private static void push(YAMsgReceiver receiver, String payload) {
		// The payload goes in as UTF-8 bytes; the other arguments stay the same on every call.
		receiver.onReceiveMessageData(receiver, new GTTransmitMessage("app", "t", "m", "com.zennelio.main", "cid",
				payload.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void theServiceStartsWithTheLoginAndBindsThePushClientId() {
		UserDetailP me = signUp(1);
		startService();
		YAMsgReceiver receiver = Robolectric.buildService(YAMsgReceiver.class).create().get();
		// The receiver gets the client id, and the server must then hold it for the signed-in
		// user.
		receiver.onReceiveClientId(receiver, "cid-7");
		waitFor("client id bound", 5000, () -> "cid-7".equals(server.pushClientOf(me.getUid())));
	}

	@Test
	public void payloadsReachTheListenersAndPushesOnlyTheirReceiver() {
		UserDetailP me = signUp(1);
		startService();
		PushMsgManager.getInstance().addListener(listener);
		YAMsgReceiver receiver = Robolectric.buildService(YAMsgReceiver.class).create().get();
		// Three payloads: one for another uid, which is dropped; one with next_time, heard as a
		// PushB; one with expire_at, heard as a NotifiesItemB.
		push(receiver, "{\"receiver_uid\":\"someone-else\",\"next_time\":60}");
		push(receiver, "{\"receiver_uid\":\"" + me.getUid() + "\",\"next_time\":60}");
		push(receiver, "{\"receiver_uid\":\"" + me.getUid() + "\",\"expire_at\":1234}");
		waitFor("push and notice heard", 8000, () -> heard.size() >= 2);
		// Idling on after the first two lets any late extra delivery arrive before the count is
		// checked.
		idleFor(1200);
		assertEquals(2, heard.size());
		assertEquals(me.getUid(), ((PushB) heard.get(0)).getReceiver_uid());
		assertEquals(1234, ((NotifiesItemB) heard.get(1)).getExpire_at());
	}

	@Test
	public void aChatEntryFromAnUnknownSenderFetchesAndSavesTheSender() {
		UserDetailP her = signUp(0);
		UserDetailP me = signUp(1);
		PushEntryB entry = new PushEntryB();
		entry.model = PushEntryB.MODEL_MESSAGE;
		entry.message = new PushEntryB.Message();
		entry.message.sender_uid = her.getUid();
		entry.message.receiver_uid = me.getUid();
		entry.message.content = "你好";
		// Dispatched straight to the manager, with no receiver or service involved.
		PushMsgManager.getInstance().dispatchEntry(entry);
		String[] nickname = {null};
		waitFor("sender saved", 5000, () -> {
			// Queried on each poll until a chat_users row for the sender appears;
			// try-with-resources closes every cursor.
			try (Cursor c = DaoManager.Instance().getReadableDatabase()
					.rawQuery("SELECT nickname FROM chat_users WHERE uid = ?", new String[] {her.getUid()})) {
				nickname[0] = c.moveToFirst() ? c.getString(0) : null;
			}
			return nickname[0] != null;
		});
		assertEquals("用户" + her.getUid(), nickname[0]);
	}

	@Test
	public void thePollerFetchesNotificationsOnTheServersClock() {
		UserDetailP me = signUp(1);
		signUp(0);
		// The follow is made as the second user, so the first gets a notification once the login
		// switches back.
		GeneralResultP follow = call(cb -> dm.followUser(me.getUid(), cb));
		assertEquals(0, follow.getError());
		dm.onLoginSuccess(me, null);
		startService();
		NotifiesPoller.getInstance().addListener(listener);
		// Up to 15 s, since the server's timing decides when the poller fetches.
		waitFor("notifications polled", 15000, () -> !heard.isEmpty());
		List<NotifiesItemB> groups = ((NotifiesP) heard.get(0)).getMessage_groups();
		assertEquals(1, groups.size());
		assertEquals(me.getUid(), groups.get(0).getReceiver_uid());
		// The server's expire_at is an hour after the follow; X-Now-At is in seconds as expire_at.
		long hourAhead = System.currentTimeMillis() / 1000 + 3600;
		// Thirty seconds of slack covers the time between the follow and this check.
		assertTrue(groups.get(0).getExpire_at() + " vs " + hourAhead, Math.abs(groups.get(0).getExpire_at() - hourAhead) < 30);
	}

	@Test
	public void thePushReceiverOpensTheChatOrTheProfileItsPayloadNames() {
		// Each case pairs a payload with the screen it should open; a chat payload without a uid
		// opens nothing.
		String[][] cases = {{"{\"type\":\"chat\",\"uid\":\"42\"}", ChatActivity.class.getName()},
				{"{\"type\":\"visit\",\"uid\":\"43\"}", DetailsActivity.class.getName()}, {"{\"type\":\"chat\"}", null}};
		for (String[] c : cases) {
			app().sendBroadcast(new Intent(app(), YFMessage.class).putExtra(Receiver.EXTRA_PAYLOAD, c[0].getBytes(StandardCharsets.UTF_8)));
			idleFor(50);
			// getNextStartedActivity consumes the intent, so each case sees only its own.
			Intent opened = shadowOf(app()).getNextStartedActivity();
			if (c[1] == null) {
				assertNull(opened);
			} else {
				assertEquals(c[1], opened.getComponent().getClassName());
				// The two characters before the closing quote and brace are the uid, "42" or "43",
				// which must reach the ParamForm.
				assertEquals(c[0].substring(c[0].length() - 4, c[0].length() - 2),
						((ParamForm) opened.getSerializableExtra("param")).getUid());
			}
		}
	}
}
