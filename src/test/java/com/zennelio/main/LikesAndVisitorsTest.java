/*
 * Checks the visitors screen and the likes screen for a signed-up man, with and without a paid VIP
 * order. Tests seed other users straight on the stub server through reply(), which fails on any
 * nonzero error. Each test opens its screen through the session's function router and reads the
 * app's adapter under the list's header wrapper. Without VIP the lists stop at five rows and a tap
 * raises the pay dialog. With VIP, after grantVip has the server mark an order paid, lists page
 * twenty at a time and taps open profiles.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.controller.SessionManager;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.FollowerB;
import com.app.model.protocol.bean.VisitorB;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennelio.main.activity.DetailsActivity;
import com.zennelio.main.activity.HeartMoveActivity;
import com.zennelio.main.activity.VisitorActivity;
import com.zennelio.main.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Who looked at me (visitors) and who likes me / whom I like, with and without the entitlements.
 */
public class LikesAndVisitorsTest extends AppTest {

	/** Sends a form to the stub server as the session sid, as another device would; the reply as a map. */
	private Map<?, ?> reply(String method, String path, String sid, String form) {
		// Gson turns a JSON object into a map whose numbers are Double, hence the compare with
		// 0.0; the whole map serves as the failure message.
		Map<?, ?> reply = new Gson().fromJson(http(method, path, sid, form), Map.class);
		assertEquals(reply.toString(), 0.0, reply.get("error"));
		return reply;
	}

	/** Registers n other users; each looks at my profile or follows me. */
	private void others(int n, boolean follow) throws Exception {
		for (int i = 0; i < n; i++) {
			// Each other user gets a new session, and her sid acts for her in the next request.
			Map<?, ?> other = reply("POST", "/api/users/pre_register", null, "sex=0&age=30");
			String sid = (String) other.get("sid"), me = dm.getCurrentUser().getUid();
			if (follow) {
				reply("POST", "/api/followers", sid, "uid=" + me);
			} else {
				// Fetching my profile with her sid is what puts her on my visitors list.
				reply("GET", "/api/users/profile?uid=" + me, sid, null);
			}
		}
	}

	/** Buys a VIP month and has the test itself mark it paid, the only way it gets paid. */
	private void grantVip() throws Exception {
		Map<?, ?> order = reply("POST", "/api/orders", dm.getCurrentUser().getSid(), "product_id=1");
		// markPaid must return true for the order the server just created.
		assertTrue(server.markPaid((String) order.get("order_id")));
	}

	private static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getListView();
	}

	/** The app's own adapter, under the list's header wrapper. */
	private static ListAdapter rows(Activity screen, int id) {
		return ((HeaderViewListAdapter) list(screen, id).getAdapter()).getWrappedAdapter();
	}

	/** Taps a row as it is drawn; returns the row's item. */
	private static Object tap(Activity screen, int id, int position) {
		// A fresh row is built and clicked, and the 100 ms idle lets the click's work run before
		// the item is read back.
		rows(screen, id).getView(position, null, list(screen, id)).performClick();
		idleFor(100);
		return rows(screen, id).getItem(position);
	}

	private static void assertVipOffered() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(R.id.btn_pay_ok) != null);
	}

	private static void assertProfileOpened(String uid) {
		Intent next = shadowOf(app()).getNextStartedActivity();
		// The check reads the next started intent, not a settled activity, so the details screen
		// itself need not come up.
		assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(uid, ((ParamForm) next.getSerializableExtra(SessionManager.EXTRA_PARAM)).getUid());
	}

	private static void pull(Activity screen, int id, PullToRefreshBase.Mode from) {
		((PullToRefreshListView) screen.findViewById(id)).setRefreshing(from);
		// The 500 ms idle lets the page request come back before counts are read.
		idleFor(500);
	}

	@Test
	public void visitorsWithoutTheEntitlementAreCappedAndOfferVip() throws Exception {
		signUp(1);
		// Six visits, one more than the five rows shown without VIP.
		others(6, false);
		SessionManager.getInstance().getFunctionRouter().openVisitor();
		Activity screen = settle();
		assertEquals(VisitorActivity.class, screen.getClass());
		assertEquals(5, rows(screen, R.id.prl_lookme).getCount());
		tap(screen, R.id.prl_lookme, 0);
		assertVipOffered();
		// The pay button opens the products page for VIP fees, keyed by the current sid.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_ok).performClick();
		Activity web = settle();
		assertEquals(WebActivity.class, web.getClass());
		assertEquals(server.baseUrl() + "/m/products?fee_type=vip&sid=" + dm.getCurrentUser().getSid(),
				web.getIntent().getSerializableExtra(SessionManager.EXTRA_PARAM));
	}

	@Test
	public void visitorsWithTheEntitlementPageAndOpenProfiles() throws Exception {
		signUp(1);
		grantVip();
		// 21 visits make a first page of 20 and a second page of 1.
		others(21, false);
		SessionManager.getInstance().getFunctionRouter().openVisitor();
		Activity screen = settle();
		assertEquals(20, rows(screen, R.id.prl_lookme).getCount());
		pull(screen, R.id.prl_lookme, PullToRefreshBase.Mode.PULL_FROM_END);
		// The second page replaces the first, so the count is 1, not 21.
		assertEquals(1, rows(screen, R.id.prl_lookme).getCount());
		assertProfileOpened(((VisitorB) tap(screen, R.id.prl_lookme, 0)).getUid());
		pull(screen, R.id.prl_lookme, PullToRefreshBase.Mode.PULL_FROM_END);
		// A third pull finds no more pages and only shows a toast.
		assertEquals(app().getString(R.string.txt_nodate_more), ShadowToast.getTextOfLatestToast());
		pull(screen, R.id.prl_lookme, PullToRefreshBase.Mode.PULL_FROM_START);
		assertEquals(20, rows(screen, R.id.prl_lookme).getCount());
	}

	@Test
	public void noVisitorsShowsTheEmptyView() {
		signUp(1);
		SessionManager.getInstance().getFunctionRouter().openVisitor();
		Activity screen = settle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_user_looked).getVisibility());
		assertEquals(0, rows(screen, R.id.prl_lookme).getCount());
	}

	@Test
	public void likesWithoutTheEntitlementAreCappedAndOfferVip() throws Exception {
		signUp(1);
		others(6, true);
		String liked = (String) reply("POST", "/api/users/pre_register", null, "sex=0&age=31").get("uid");
		reply("POST", "/api/followers", dm.getCurrentUser().getSid(), "uid=" + liked);
		SessionManager.getInstance().getFunctionRouter().openHeartMove();
		Activity screen = settle();
		assertEquals(HeartMoveActivity.class, screen.getClass());
		assertEquals(5, rows(screen, R.id.prl_listview_likeme).getCount());
		tap(screen, R.id.prl_listview_likeme, 0);
		assertVipOffered();
		// Pulling up at the last page keeps the list.
		pull(screen, R.id.prl_listview_likeme, PullToRefreshBase.Mode.PULL_FROM_END);
		assertEquals(5, rows(screen, R.id.prl_listview_likeme).getCount());

		screen.findViewById(R.id.rdBtn_widget_mylike).performClick();
		idleFor(500);
		assertEquals(1, rows(screen, R.id.prl_listview_likeme).getCount());
		tap(screen, R.id.prl_listview_likeme, 0);
		assertProfileOpened(liked);
	}

	@Test
	public void likesWithTheEntitlementListAllAndOpenProfiles() throws Exception {
		signUp(1);
		grantVip();
		others(6, true);
		SessionManager.getInstance().getFunctionRouter().openHeartMove();
		Activity screen = settle();
		// All six followers show, and row 5 is the last one.
		assertEquals(6, rows(screen, R.id.prl_listview_likeme).getCount());
		assertProfileOpened(((FollowerB) tap(screen, R.id.prl_listview_likeme, 5)).getUid());
	}
}
