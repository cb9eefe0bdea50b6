/*
 * Exercises DataManager against the stub server, with each test registering fresh accounts through
 * preRegister. One test checks login, and that the session is restored after app singletons are
 * dropped. Others page through followers until the last page, pass an error reply's reason
 * through, and check that requests to a closed port reach their callbacks with null.
 */
package com.app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.model.AppConfig;
import com.app.model.AppContext;
import com.app.model.bean.LoginB;
import com.app.model.bean.RegisterB;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UserDetailP;
import com.app.user.api.UserRemoteRepository;
import com.zennelio.main.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;

/**
 * The data layer against the stub API server: session, paging and the failure paths.
 */
public class DataLayerTest extends AppTest {

	@Test
	public void loginStoresUserAndSidAndTheUserIsRestoredAtTheNextStart() throws Exception {
		// A second account, greeted after the restart.
		String other = register().getUid();
		UserDetailP account = register();
		// Registering alone does not log in; onLoginSuccess does.
		assertFalse(dm.isLoggedIn());

		LoginB login = new LoginB();
		login.userName = account.getUid();
		login.password = account.getPassword();
		UserDetailP user = call(cb -> dm.login(login, cb));
		assertEquals(0, user.getError());
		dm.onLoginSuccess(user, login);
		assertTrue(dm.isLoggedIn());
		assertEquals(account.getUid(), dm.getCurrentUser().getUid());
		// The sid becomes the value of the first request header.
		assertEquals(user.getSid(), AppContext.getInstance().getHeaders().get(0).getValue());

		// The next start: new singletons read the stored user, whose sid the server still accepts.
		AppConfig config = AppContext.getInstance().getAppConfig();
		// Dropping these two and re-initialising with the saved config makes the checks below
		// depend on what was stored.
		reset(AppContext.class);
		reset(UserRemoteRepository.class);
		AppContext.getInstance().init(RuntimeEnvironment.getApplication(), config);
		dm = ApiManager.getDataManager();
		assertTrue(dm.isLoggedIn());
		assertEquals(account.getUid(), dm.getCurrentUser().getUid());
		GreetP greet = call(cb -> dm.greet(other, "search", cb));
		assertEquals(0, greet.getError());
		assertEquals(other, greet.getUid());
		// The greet is also recorded locally.
		assertTrue(dm.isGreeted(other));
	}

	@Test
	public void pagingAsksForTheNextPageAndStopsAtTheLast() {
		String first = register().getUid();
		String second = register().getUid();
		dm.onLoginSuccess(register(), null);
		assertEquals(0, call((ResultCallback<GeneralResultP> cb) -> dm.followUser(first, cb)).getError());
		assertEquals(0, call((ResultCallback<GeneralResultP> cb) -> dm.followUser(second, cb)).getError());

		// Built by hand with one row per page and two pages, so asking for the next page returns
		// page 2 holding one of the two followers.
		FollowersP page1 = new FollowersP();
		page1.setCurrent_page(1);
		page1.setTotal_pages(2);
		page1.setPer_page(1);
		FollowersP page2 = call(cb -> dm.getMyFollowers(page1, cb));
		assertEquals(2, page2.getCurrent_page());
		assertEquals(2, page2.getTotal_pages());
		assertEquals(1, page2.getList().size());
		assertTrue(Arrays.asList(first, second).contains(page2.getList().get(0).getUid()));

		Box<FollowersP> after = new Box<>();
		dm.getMyFollowers(page2, after);
		// From page 2 of 2 nothing is requested, so the callback never runs, and 300 ms of waiting
		// confirms it stays undone.
		idleFor(300);
		assertFalse(after.done);
	}

	@Test
	public void errorReplyReachesTheCallerWithItsReason() {
		UserDetailP account = register();
		LoginB login = new LoginB();
		login.userName = account.getUid();
		login.password = "wrong";
		UserDetailP reply = call(cb -> dm.login(login, cb));
		assertNotEquals(0, reply.getError());
		// The server's reason reaches the caller unchanged.
		assertEquals("账号或密码错误", reply.getError_reason());
	}

	@Test
	public void anUnreachableServerReachesTheCallerAsAFailure() throws Exception {
		// Binding to port 0 gets a free port, and closing it straight away leaves nothing
		// listening there.
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("api.base", "http://127.0.0.1:" + socket.getLocalPort());
		socket.close();
		Box<UserDetailP> profile = new Box<>();
		dm.getUserDetail("1", profile);
		Box<GreetP> greet = new Box<>();
		dm.greet("1", "", greet);
		Box<GeneralResultP> batch = new Box<>();
		dm.batchGreet(Arrays.asList("1", "2"), batch);
		await(profile);
		await(greet);
		await(batch);
		// Each failure arrives as a callback with null.
		assertNull(profile.value);
		assertNull(greet.value);
		assertNull(batch.value);
	}

	private UserDetailP register() {
		RegisterB reg = new RegisterB();
		reg.setSex(1);
		UserDetailP user = call(cb -> dm.preRegister(reg, cb));
		assertEquals(0, user.getError());
		assertNotNull(user.getSid());
		return user;
	}

	/**
	 * Sets the static field named instance to null, so the next access creates a new one, as the
	 * restart step relies on.
	 */
	private static void reset(Class<?> singleton) throws Exception {
		Field instance = singleton.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
