/*
 * Drives the home feed and the search tab end to end. Each test seeds users, and in some tests
 * ads, on the stub server through http() and server. It then opens the screens with home() or
 * searchTab() and reads the app's list adapters, tapping their rows to check what is shown and
 * what the server received. Replies come back on the main looper, so every check on loaded data
 * goes through waitFor, which idles that looper in 20 ms steps. searchTab() needs a main screen
 * and calls home() itself when no activity is open yet. The network tests point the api.base
 * property at a stopped server and restore the live address before retrying.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.UserSimpleB;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennelio.main.activity.DetailsActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.SouyuanActivity;
import com.zennelio.main.activity.WebActivity;
import com.zennelio.main.activity.YuanFenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * The home feed (缘分 tab), the search (搜缘 tab) and the ads on them, against the stub server.
 */
public class HomeAndSearchTest extends AppTest {

	@Test
	public void theFeedListsUsersAndACardOpensTheProfile() {
		// The only other user, so the feed waits for a count of exactly one.
		String uid = woman("小红", "北京");
		// An ad placed for the DETAIL position only, so the home screen's ad widget must stay
		// hidden while the profile screen shows it.
		server.addAd("DETAIL", 0, server.baseUrl() + "/ad.png", "embed", "/ads/detail");
		Activity home = home();
		assertEquals(YuanFenActivity.class, home.getClass());
		// The adapter is unwrapped from the pull-to-refresh list and fills after the reply
		// arrives, hence the wait on its count.
		BaseAdapter feed = adapter(home, R.id.prl_yuanfen);
		waitFor(() -> feed.getCount() == 1);
		// Binding the row with no convertView builds a fresh card the test can read and tap.
		View card = feed.getView(0, null, list(home, R.id.prl_yuanfen));
		assertEquals("小红", ((TextView) card.findViewById(R.id.txt_username)).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.widget_ad).getVisibility());

		card.findViewById(R.id.layout_yuanfen_item_touch).performClick();
		Activity details = settle();
		assertEquals(DetailsActivity.class, details.getClass());
		// The profile screen receives the tapped user as a ParamForm in its param extra.
		assertEquals(uid, ((ParamForm) details.getIntent().getSerializableExtra("param")).getUid());
		// Each screen's ad widget shows only the ads of its own position.
		waitFor(() -> ((ViewGroup) details.findViewById(R.id.ll_ad_widget)).getChildCount() == 1);
	}

	@Test
	public void aRecycledCardShowsOnlyItsOwnMonologue() {
		// Registered by hand because woman() returns only the uid, and this test needs the sid to
		// set a monologue.
		String reply = http("POST", "/api/users/pre_register", null, "sex=0&birthday=1996-05-01&nickname=有话&province=北京");
		// The regex keeps only the sid value, so a reply like {"sid":"ab12",...} yields ab12; with
		// no sid in it, replaceAll returns the reply unchanged.
		http("POST", "/api/users/update", reply.replaceAll("(?s).*\"sid\":\"([^\"]+)\".*", "$1"), "monologue=你好");
		woman("无话", "北京");
		Activity home = home();
		BaseAdapter feed = adapter(home, R.id.prl_yuanfen);
		waitFor(() -> feed.getCount() == 2);
		// The feed order is not fixed, so talks is the index of the user with the monologue (0 or
		// 1) and 1 - talks is the other one.
		int talks = "有话".equals(((UserSimpleB) feed.getItem(0)).getNickname()) ? 0 : 1;
		View card = feed.getView(talks, null, list(home, R.id.prl_yuanfen));
		assertEquals("你好", ((TextView) card.findViewById(R.id.txt_molog_just2)).getText().toString());
		// Re-binding the same view for the user without a monologue must clear the old text rather
		// than leave 你好 behind.
		feed.getView(1 - talks, card, list(home, R.id.prl_yuanfen));
		assertEquals("", ((TextView) card.findViewById(R.id.txt_molog_just2)).getText().toString());
	}

	@Test
	public void greetsStopReportingSuccessAfterThreeAndFollowReachesTheServer() throws Exception {
		for (int i = 0; i < 4; i++) {
			woman("女" + i, "北京");
		}
		Activity home = home();
		BaseAdapter feed = adapter(home, R.id.prl_yuanfen);
		waitFor(() -> feed.getCount() == 4);
		String limit = "打招呼成功，等待对方回复";
		// Before each of the four taps, the success text must not yet be the latest toast, so it
		// may appear only after the fourth; the 500 ms idle lets each greet reply come back first.
		for (int i = 0; i < 4; i++) {
			assertNotEquals(limit, ShadowToast.getTextOfLatestToast());
			View greet = feed.getView(i, null, list(home, R.id.prl_yuanfen)).findViewById(R.id.layout_greet);
			greet.performClick();
			// The button's second child switches its label right on the tap, without a wait.
			assertEquals("已打招呼", ((TextView) ((ViewGroup) greet).getChildAt(1)).getText().toString());
			idleFor(500);
		}
		waitFor(() -> limit.equals(ShadowToast.getTextOfLatestToast()));
		// With every listed woman greeted, the pk endpoint returns no uid for this sid.
		assertFalse("greeted today, so none is left to greet", http("GET", "/api/users/pk", dm.getCurrentUser().getSid(), null).contains("\"uid\""));

		// The bean is held before the tap so the test can watch its follow flag, which is set on
		// this same object once the reply arrives.
		UserSimpleB first = (UserSimpleB) feed.getItem(0);
		feed.getView(0, null, list(home, R.id.prl_yuanfen)).findViewById(R.id.layout_follow).performClick();
		waitFor(first::isFollowed);
		assertTrue(http("GET", "/api/followers", dm.getCurrentUser().getSid(), null).contains(first.getUid()));
	}

	@Test
	public void loadMoreShowsTheNextPageAndStopsAtTheLast() {
		// 61 women make one full page of 60 and a last page of 1.
		for (int i = 0; i < 61; i++) {
			woman("女" + i, "北京");
		}
		Activity home = home();
		BaseAdapter feed = adapter(home, R.id.prl_yuanfen);
		waitFor(() -> feed.getCount() == 60);
		PullToRefreshListView pull = (PullToRefreshListView) home.findViewById(R.id.prl_yuanfen);
		// Pulling from the end loads the next page, which replaces the list, so the count drops
		// from 60 to 1 instead of growing to 61.
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		waitFor(() -> feed.getCount() == 1);
		// On the last page no request is made and the loading row goes away.
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
		settle();
		assertEquals(View.GONE, header(pull).getVisibility());
		// Pulling from the start reloads the first page.
		pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
		waitFor(() -> feed.getCount() == 60);
	}

	@Test
	public void adsShowAtTheirPositionAndOpenTheirPage() {
		woman("甲", "北京");
		woman("乙", "北京");
		// The HOME ad goes at feed position 1, between the two users, and the SEARCH ad fills the
		// search tab's banner.
		server.addAd("HOME", 1, server.baseUrl() + "/ad.png", "embed", "/ads/home");
		server.addAd("SEARCH", 0, server.baseUrl() + "/ad.png", "embed", "/ads/search");
		Activity home = home();
		BaseAdapter feed = adapter(home, R.id.prl_yuanfen);
		// Two users plus the inserted ad row make three.
		waitFor(() -> feed.getCount() == 3);
		assertEquals(UserSimpleB.SearchInfoType.ADV, ((UserSimpleB) feed.getItem(1)).infoType);
		ViewGroup banner = (ViewGroup) home.findViewById(R.id.ll_ad_widget);
		assertEquals(View.VISIBLE, home.findViewById(R.id.widget_ad).getVisibility());
		assertEquals(1, banner.getChildCount());

		// Tapping the ad's image opens its target, which is the base URL plus the path given to
		// addAd.
		feed.getView(1, null, list(home, R.id.prl_yuanfen)).findViewById(R.id.img_ad).performClick();
		assertOpens(server.baseUrl() + "/ads/home");

		Activity search = searchTab();
		banner = (ViewGroup) search.findViewById(R.id.ll_ad_widget);
		assertEquals(1, banner.getChildCount());
		banner.getChildAt(0).performClick();
		assertOpens(server.baseUrl() + "/ads/search");
	}

	@Test
	public void theFeedShowsTheNetworkPageAndReloadsWhenTheNetworkIsBack() {
		woman("小红", "北京");
		// The man is registered while the live server is still the base.
		signUp(1);
		String live = server.baseUrl();
		// A freshly started server is stopped right after its address is taken, so api.base names
		// an address nothing answers.
		ApiServer down = ApiServer.start();
		System.setProperty("api.base", down.baseUrl());
		down.stop();
		setNetwork(false);
		// Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK when no
		// activity starts it.
		app().startActivity(new Intent(app(), YuanFenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		Activity home = settle();
		View page = home.findViewById(R.id.network_error);
		waitFor(() -> page.getVisibility() == View.VISIBLE);

		page.findViewById(R.id.btn_network_error).performClick();
		// The error page's button opens the system wireless settings.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
		System.setProperty("api.base", live);
		setNetwork(true);
		// The connectivity broadcast is sent only after the live address and a connected network
		// are back; the page must then hide and the feed reload its one user.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		settle();
		assertEquals(View.GONE, page.getVisibility());
		waitFor(() -> adapter(home, R.id.prl_yuanfen).getCount() == 1);
	}

	@Test
	public void theSearchPanelSendsCriteriaAndShowsNoMatch() {
		woman("北京妹", "北京");
		woman("上海妹", "上海");
		Activity search = searchTab();
		// Both women are listed before any criteria are set.
		waitFor(() -> adapter(search, R.id.prl_souyuan).getCount() == 2);
		View panel = search.findViewById(R.id.layout_souyuan_panel);
		View title = search.findViewById(R.id.btn_top_right);
		// The top-right button toggles the criteria panel open and shut.
		title.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		title.performClick();
		assertEquals(View.GONE, panel.getVisibility());
		title.performClick();
		// With the panel open, back is consumed to close the panel and the screen stays.
		assertTrue(search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.GONE, panel.getVisibility());
		assertFalse(search.isFinishing());

		BaseAdapter found = adapter(search, R.id.prl_souyuan);
		// Province 北京 matches one of the two women; 西藏 below matches none and brings up the empty
		// text.
		searchFor(search, "北京", 1);
		assertEquals("北京妹", ((UserSimpleB) found.getItem(0)).getNickname());
		searchFor(search, "西藏", 0);
		assertEquals(View.VISIBLE, search.findViewById(R.id.tv_souyuan_empty).getVisibility());
	}

	@Test
	public void onlineUsersGreetFollowAndOpenTheirProfile() {
		String uid = woman("在线", "上海");
		Activity search = searchTab();
		searchFor(search, "西藏", 0);
		// The online list leaves the criteria aside.
		search.findViewById(R.id.chk_souyuan_online).performClick();
		// The same province that found nothing now returns the one online woman.
		searchFor(search, "西藏", 1);
		BaseAdapter found = adapter(search, R.id.prl_souyuan);
		View row = found.getView(0, null, list(search, R.id.prl_souyuan));
		row.findViewById(R.id.btn_souyuan_greet).performClick();
		waitFor(() -> "打招呼成功，等待对方回复".equals(ShadowToast.getTextOfLatestToast()));
		row.findViewById(R.id.btn_souyuan_follow).performClick();
		waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

		// Tapping the row itself, not its buttons, opens the profile.
		row.performClick();
		Activity details = settle();
		assertEquals(DetailsActivity.class, details.getClass());
		assertEquals(uid, ((ParamForm) details.getIntent().getSerializableExtra("param")).getUid());
	}

	@Test
	public void theSearchShowsTheNetworkPageAndRetries() {
		woman("小红", "北京");
		// home() signs the man up against the live server before the base is switched.
		home();
		String live = server.baseUrl();
		ApiServer down = ApiServer.start();
		System.setProperty("api.base", down.baseUrl());
		down.stop();
		Activity search = searchTab();
		View page = search.findViewById(R.id.network_error);
		waitFor(() -> page.getVisibility() == View.VISIBLE);
		// A retry that fails again shows the page with its retry button once more.
		View retry = page.findViewById(R.id.btn_network_error);
		retry.performClick();
		waitFor(() -> page.getVisibility() == View.VISIBLE && retry.getVisibility() == View.VISIBLE);
		System.setProperty("api.base", live);
		// With the live base back, the same retry button reloads, so the page hides and the one
		// woman appears.
		retry.performClick();
		settle();
		assertEquals(View.GONE, page.getVisibility());
		waitFor(() -> adapter(search, R.id.prl_souyuan).getCount() == 1);
	}

	// ---- helpers ----

	/** Signs up a man who has passed the avatar and batch-greet steps and opens the main screen. */
	private Activity home() {
		signUp(1);
		// Both stamps are written back with saveCurrentUserToDb before launch() opens the app.
		dm.getCurrentUser().setLastUploadAvatarTime(System.currentTimeMillis());
		dm.getCurrentUser().setLastGotPKTime(System.currentTimeMillis());
		dm.saveCurrentUserToDb();
		Activity top = launch();
		// A slow machine may need more than one quiet spell to reach the main screen's first tab.
		for (int i = 0; i < 5 && !(top instanceof YuanFenActivity); i++) {
			top = settle();
		}
		// Returns whatever settle() gave last after at most five more rounds; the first test
		// asserts its class.
		return top;
	}

	/** Runs the main looper until the condition holds (replies come back on it), or fails after 15 s. */
	private static void waitFor(java.util.function.BooleanSupplier condition) {
		// The condition is checked first, so one that already holds returns without idling; a
		// reply landing after 300 ms is seen after about 15 rounds of 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idleFor(20);
		}
	}

	/** The search tab of the main screen. */
	private Activity searchTab() {
		// Opens the main screen first when no activity is open yet.
		if (activities.isEmpty()) {
			home();
		}
		// Taps the search tab on each MainActivity in the tracked activities.
		for (Activity a : activities) {
			if (a instanceof MainActivity) {
				a.findViewById(R.id.btn_main_tab_search).performClick();
			}
		}
		Activity search = settle();
		assertEquals(SouyuanActivity.class, search.getClass());
		return search;
	}

	private void searchFor(Activity search, String province, int found) {
		// The panel is opened for every search, and its closing after the search button is part of
		// the check.
		search.findViewById(R.id.btn_top_right).performClick();
		((EditText) search.findViewById(R.id.et_souyuan_province)).setText(province);
		search.findViewById(R.id.btn_souyuan_search).performClick();
		assertEquals(View.GONE, search.findViewById(R.id.layout_souyuan_panel).getVisibility());
		waitFor(() -> adapter(search, R.id.prl_souyuan).getCount() == found);
	}

	private void assertOpens(String url) {
		Activity web = settle();
		assertEquals(WebActivity.class, web.getClass());
		// WebActivity takes its URL as the param extra.
		assertEquals(url, web.getIntent().getSerializableExtra("param"));
		// Finished so the web screen is not left open for the steps that follow.
		web.finish();
	}

	private static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getListView();
	}

	private static BaseAdapter adapter(Activity a, int id) {
		// The list view wraps the app's adapter in a HeaderViewListAdapter for its header rows;
		// the cast throws if the adapter is not wrapped that way.
		return (BaseAdapter) ((HeaderViewListAdapter) list(a, id).getAdapter()).getWrappedAdapter();
	}

	/** The list's loading row. */
	private static View header(PullToRefreshListView pull) {
		// Row 0 of the wrapping adapter is the header, and its first child is the row the
		// load-more test checks.
		return ((ViewGroup) pull.getListView().getAdapter().getView(0, null, pull.getListView())).getChildAt(0);
	}

	private static void setNetwork(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// Wi-Fi info marked available, with detailed state and state both CONNECTED or both
		// DISCONNECTED.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** Registers another user, a woman, straight with the server; returns her uid. */
	private String woman(String nickname, String province) {
		// The nickname and province are joined into the form as given, with no URL encoding.
		String reply = http("POST", "/api/users/pre_register", null, "sex=0&birthday=1996-05-01&nickname=" + nickname
				+ "&province=" + province);
		// Keeps the digits of uid, so a reply with "uid":"1042" yields 1042; without a numeric
		// uid, the reply comes back unchanged.
		return reply.replaceAll("(?s).*\"uid\":\"(\\d+)\".*", "$1");
	}
}
