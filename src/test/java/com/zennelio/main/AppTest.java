package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.bean.RegisterB;
import com.app.model.protocol.UserDetailP;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against the stub API server on a free loopback port: the
 * manifest's application is created by Robolectric, the launcher activity is started from the
 * manifest, and each activity that the app starts is created in turn, as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The app's singletons; Robolectric keeps static state between tests, so each is dropped. */
	private static final String[] SINGLETONS = {"com.app.model.AppContext", "com.app.user.api.UserRemoteRepository",
			"com.app.controller.SessionManager", "com.app.model.dao.DaoManager", "com.app.model.net.HTTPCaller",
			"com.app.model.ActivityStack", "com.app.msg.PushMsgManager", "com.app.msg.NotifiesPoller",
			"com.app.pay.PayProcessor", "com.app.wxpay.WxPayManager"};

	/**
	 * Started fresh before every test, so each test has its own server, port and data.
	 */
	protected ApiServer server;
	protected DataManager dm;
	protected final List<Activity> activities = new ArrayList<>();

	@Before
	public void startServer() {
		server = ApiServer.start();
		System.setProperty("api.base", server.baseUrl());
		dm = ApiManager.getDataManager();
	}

	@After
	public void stopServer() throws Exception {
		System.clearProperty("api.base");
		server.stop();
		// Every listed class must declare a static field named "instance", or teardown fails here.
		for (String name : SINGLETONS) {
			Field instance = Class.forName(name).getDeclaredField("instance");
			instance.setAccessible(true);
			// Open database helpers are closed before the reference is dropped, since afterwards
			// nothing here can reach them.
			if (instance.get(null) instanceof SQLiteOpenHelper) {
				((SQLiteOpenHelper) instance.get(null)).close();
			}
			instance.set(null, null);
		}
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's launcher activity and follows the app until it settles. */
	protected Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
		ResolveInfo launcher = app().getPackageManager().resolveActivity(main, 0);
		assertNotNull("no launcher activity in the manifest", launcher);
		// The explicit class lets settle() follow the intent. The new-task flag is required when
		// starting from an application context.
		app().startActivity(main.setClassName(app(), launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return settle();
	}

	/**
	 * Runs the main looper (its clock included) and creates each activity the app starts, until
	 * nothing has happened for a second of real time and three of the looper's clock; returns the
	 * activity on top.
	 */
	@SuppressWarnings("unchecked")
	protected Activity settle() {
		// The loop stops once a real second and 30 looper ticks have both passed since the last
		// activity start. 30 ticks of 100 ms is 3 s of looper clock. A hard stop comes after 60 s
		// of real time.
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 60000;
		int quietTicks = 0;
		while ((System.currentTimeMillis() - quietSince < 1000 || quietTicks < 30) && System.currentTimeMillis() < end) {
			// Moving the looper clock forward lets delayed posts, such as timers and splash
			// delays, run without waiting in real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(app()).getNextStartedActivity();
			if (next != null) {
				try {
					// Only explicit intents can be followed here. An intent without a component
					// would throw before an activity is built.
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					// setup() runs create, start and resume, so each activity the app starts ends
					// up live, as on a device.
					activities.add(Robolectric.buildActivity(cls, next).setup().get());
				} catch (ClassNotFoundException e) {
					throw new AssertionError(e);
				}
				quietSince = System.currentTimeMillis();
				quietTicks = -1;
			}
			quietTicks++;
			sleep(10);
		}
		return top();
	}

	/** The newest activity that is not finishing. */
	protected Activity top() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (!activities.get(i).isFinishing()) {
				return activities.get(i);
			}
		}
		return null;
	}

	/** Registers a new account with the server and keeps it as the logged-in user, as registration does. */
	protected UserDetailP signUp(int sex) {
		RegisterB reg = new RegisterB();
		reg.setSex(sex);
		reg.setAge(28);
		reg.setBirthday("1998-06-01");
		UserDetailP user = call(cb -> dm.preRegister(reg, cb));
		assertEquals(0, user.getError());
		dm.onLoginSuccess(user, null);
		return user;
	}

	/**
	 * A request to the stub server as another client or a page would send it, with the session sid
	 * when one is given; returns the reply body.
	 */
	protected String http(String method, String path, String sid, String form) {
		try {
			// A path that starts with "/" is appended to this test's server URL. Anything else is
			// used as a full URL.
			HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("/") ? server.baseUrl() + path : path).openConnection();
			c.setRequestMethod(method);
			if (sid != null) {
				c.setRequestProperty("sid", sid);
			}
			if (form != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				try (OutputStream out = c.getOutputStream()) {
					out.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			// Any status other than 200 fails the test before the body is read.
			assertEquals(200, c.getResponseCode());
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	protected interface Request<T> {
		void send(ResultCallback<T> cb);
	}

	/** Sends a request and runs the main looper until its reply arrives. */
	protected static <T> T call(Request<T> request) {
		Box<T> box = new Box<>();
		request.send(box);
		await(box);
		// A callback that delivers null fails with "no reply". No callback at all fails in
		// await().
		assertNotNull("no reply", box.value);
		return box.value;
	}

	protected static void await(Box<?> box) {
		// Allows 10 s of real time for the reply.
		long end = System.currentTimeMillis() + 10000;
		while (!box.done && System.currentTimeMillis() < end) {
			idleFor(10);
		}
		assertTrue("no callback", box.done);
	}

	protected static void idleFor(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			// idle() runs only what is due now and does not move the clock. The do-while gives at
			// least one pass even for 0 ms.
			shadowOf(Looper.getMainLooper()).idle();
			sleep(5);
		} while (System.currentTimeMillis() < end);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** A callback that keeps what it is given. */
	public static class Box<T> extends ResultCallback<T> {
		/**
		 * Kept apart from value so that a null result can be told from no result.
		 */
		public boolean done;
		public T value;

		@Override
		public void onResult(T obj) {
			value = obj;
			done = true;
		}
	}
}
