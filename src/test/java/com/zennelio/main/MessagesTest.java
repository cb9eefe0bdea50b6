/*
 * Drives the messages screens in Robolectric against the test server: accounts are made with
 * signUp, messages and greetings are posted through dm and the call helper, then a user logs in
 * and a screen is opened by the router or a tab. The helpers read list adapters directly. rows
 * builds one "nickname:content" string per row after the header views, adding the unread count in
 * brackets when that badge is visible, so each test can compare whole lists. pull starts a refresh
 * from one end and idles, so the test can then check the paging toast or the new rows. The tests
 * expect the last account signed up or logged in to be the sender of write.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.controller.ApiManager;
import com.app.controller.SessionManager;
import com.app.model.form.ParamForm;
import com.app.model.bean.SendMessageB;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.MessageUsersP;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.UserDetailP;
import com.app.message.GreetMessageWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;
import com.zennelio.main.activity.ChatActivity;
import com.zennelio.main.activity.DetailsActivity;
import com.zennelio.main.activity.HeartMoveActivity;
import com.zennelio.main.activity.LatestContactsActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.VisitorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab (personal and follow lists), greeting messages and recent contacts,
 * against the stub server.
 */
public class MessagesTest extends AppTest {

	/**
	 * Reports a successful login for user to dm, with null as the second argument, so that screens
	 * and dm calls made afterwards act as that user.
	 */
	private void login(UserDetailP user) {
		dm.onLoginSuccess(user, null);
	}

	/**
	 * Sends a text message to uid `to` from the current account and fails the test unless the
	 * server answers with error 0.
	 */
	private void write(String to, String text) {
		SendMessageB message = new SendMessageB();
		message.setUid(to);
		message.setContent(text);
		message.setContent_type("text");
		// call hands a callback to dm.sendMessage and returns the result that callback receives.
		SendMessageP sent = call(cb -> dm.sendMessage(message, cb));
		assertEquals(0, sent.getError());
	}

	/** Opens recent contacts the way the app's router does. */
	private Activity openLatestContacts() {
		ApiManager.getSessionManager().getRouter().openLatestContacts();
		// settle lets the started screen come up and yields the topmost activity; the assert fails
		// early if the router opened anything else.
		Activity top = settle();
		assertEquals(LatestContactsActivity.class, top.getClass());
		return top;
	}

	private static ListView messageList(Activity screen) {
		// The inner ListView carries the adapter, which also counts the header views.
		return ((PullToRefreshSwipeListView) screen.findViewById(R.id.prl_widget_message)).getListView();
	}

	/** The visible rows' nickname and content, with the unread count when shown. */
	private static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<>();
		// Starting at getHeaderViewsCount() skips the header rows. With one header and one
		// conversation the count is 2, so only index 1 is read, the same index the tests click.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, so the texts come from its
			// current data.
			View row = list.getAdapter().getView(i, null, list);
			TextView unread = row.findViewById(R.id.tv_message_user_unread);
			// For example, nickname "A" with content "x" and a visible badge showing 1 gives
			// "A:x(1)", and with the badge hidden gives "A:x".
			texts.add(((TextView) row.findViewById(R.id.tv_message_user_nickname)).getText() + ":"
					+ ((TextView) row.findViewById(R.id.tv_message_user_content)).getText()
					+ (unread.getVisibility() == View.VISIBLE ? "(" + unread.getText() + ")" : ""));
		}
		return texts;
	}

	private static void pull(Activity screen, int id, PullToRefreshBase.Mode from) {
		((PullToRefreshBase<?>) screen.findViewById(id)).setRefreshing(from);
		// Gives the load time to finish before the caller asserts.
		idleFor(500);
	}

	@Test
	public void theMessagesTabListsConversationsAndARowOpensTheChat() {
		UserDetailP him = signUp(1);
		UserDetailP her = signUp(0);
		// her signed up last, so the message goes from her to him. After login(him), his list
		// shows her nickname with one unread.
		write(him.getUid(), "你好");
		login(him);
		ApiManager.getSessionManager().getRouter().openMain();
		settle();
		Activity main = null;
		// Searches every activity for the main screen instead of trusting the top one that settle
		// returned.
		for (Activity activity : activities) {
			main = activity instanceof MainActivity ? activity : main;
		}
		assertTrue("the main screen: " + activities, main != null);
		main.findViewById(R.id.btn_main_tab_message).performClick();
		Activity tab = settle();
		assertEquals(LatestContactsActivity.class, tab.getClass());

		ListView list = messageList(tab);
		assertEquals(List.of(her.getNickname() + ":你好(1)"), rows(list));
		// Position 1 is the first row after the header. The chat has to open with her uid.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Activity chat = settle();
		assertEquals(ChatActivity.class, chat.getClass());
		assertEquals(her.getUid(), ((ChatActivity) chat).getParamForm().getUid());
	}

	@Test
	public void anEmptyListEndsPagingWithNoMoreAndPullDownPicksUpNewOnes() {
		UserDetailP her = signUp(0);
		Activity screen = openLatestContacts();
		// her is the only account, so she has no conversations.
		assertTrue(rows(messageList(screen)).isEmpty());
		// Paging an empty list ends with the no-more toast.
		pull(screen, R.id.prl_widget_message, PullToRefreshBase.Mode.PULL_FROM_END);
		assertEquals(screen.getString(R.string.txt_nodate_more), ShadowToast.getTextOfLatestToast());

		UserDetailP him = signUp(1);
		// him signed up after her, so he sends this. login(her) switches back, and the still-open
		// screen reloads by a pull from the start.
		write(her.getUid(), "在吗");
		login(her);
		pull(screen, R.id.prl_widget_message, PullToRefreshBase.Mode.PULL_FROM_START);
		assertEquals(List.of(him.getNickname() + ":在吗(1)"), rows(messageList(screen)));

		// After this button and a reload, the unread badge is hidden, so the row loses its "(1)"
		// suffix.
		screen.findViewById(R.id.btn_top_right).performClick();
		idleFor(500);
		pull(screen, R.id.prl_widget_message, PullToRefreshBase.Mode.PULL_FROM_START);
		assertEquals("ignore all marks it read", List.of(him.getNickname() + ":在吗"), rows(messageList(screen)));
	}

	@Test
	public void theFollowListsSwipeMenuOpensTheHomeAndDeletes() {
		UserDetailP her = signUp(0);
		UserDetailP him = signUp(1);
		UserDetailP other = signUp(1);
		// other signed up last, so this message goes from other to her. After login(her), she
		// writes to him, which gives her two conversations.
		write(her.getUid(), "你好");
		login(her);
		write(him.getUid(), "我写的");
		Activity screen = openLatestContacts();
		assertEquals(2, rows(messageList(screen)).size());

		// The follows tab keeps only the conversation she started.
		screen.findViewById(R.id.rdBtn_widget_message_follows).performClick();
		idleFor(500);
		ListView list = messageList(screen);
		assertEquals("only whom I wrote to", List.of(him.getNickname() + ":我写的"), rows(list));

		ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
		// The row's child 1 is the swipe menu: its first child opens the profile and its second
		// deletes. These positions depend on the row layout.
		ViewGroup menu = (ViewGroup) row.getChildAt(1);
		menu.getChildAt(0).performClick();
		Activity home = settle();
		assertEquals(DetailsActivity.class, home.getClass());
		// The profile screen gets a ParamForm extra under SessionManager.EXTRA_PARAM that carries
		// his uid.
		assertEquals(him.getUid(), ((ParamForm) home.getIntent().getSerializableExtra(SessionManager.EXTRA_PARAM)).getUid());
		// Closing the profile leaves the list screen free for the delete click.
		home.finish();

		menu.getChildAt(1).performClick();
		idleFor(500);
		assertTrue(rows(messageList(screen)).isEmpty());
		// The server still holds the conversation with other, so the delete removed only his.
		MessageUsersP left = call(cb -> dm.getAllMessageUsers(null, cb));
		assertEquals(1, left.getList().size());
		assertEquals("only the conversation with him went", other.getUid(), left.getList().get(0).getUid());
	}

	@Test
	public void theHeaderShowsCountsAndOpensLikesAndVisitors() {
		UserDetailP her = signUp(0);
		signUp(1);
		// The last account signed up follows her and views her detail. Once she logs in, each
		// header count is 1.
		GeneralResultP follow = call(cb -> dm.followUser(her.getUid(), cb));
		assertEquals(0, follow.getError());
		UserDetailP seen = call(cb -> dm.getUserDetail(her.getUid(), cb));
		assertEquals(0, seen.getError());
		login(her);
		Activity screen = openLatestContacts();
		assertEquals("1人关注了我", ((TextView) screen.findViewById(R.id.tv_followed_me_number)).getText().toString());
		assertEquals("1人看过我", ((TextView) screen.findViewById(R.id.tv_looked_me_number)).getText().toString());

		// The two header areas open the likes screen and the visitors screen.
		screen.findViewById(R.id.linear_action_followeme).performClick();
		assertEquals(HeartMoveActivity.class, settle().getClass());
		screen.findViewById(R.id.linear_action_lookme).performClick();
		assertEquals(VisitorActivity.class, settle().getClass());
	}

	@Test
	public void greetingsAreListedPagedAndOpenTheChat() {
		UserDetailP her = signUp(0);
		UserDetailP him = signUp(1);
		// Greets her with empty text, yet the row shows the fixed greeting text asserted below.
		GreetP greet = call(cb -> dm.greet(her.getUid(), "", cb));
		assertEquals(0, greet.getError());
		login(her);
		Activity screen = openLatestContacts();
		// Choosing the greets tab hides widget_message and shows the greeting widget.
		screen.findViewById(R.id.rb_latest_greets).performClick();
		GreetMessageWidget widget = screen.findViewById(R.id.widget_greet_message);
		assertEquals(View.VISIBLE, widget.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.widget_message).getVisibility());

		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.prl_widget_greet_message)).getListView();
		assertEquals(List.of(him.getNickname() + ":向你打了个招呼"), rows(list));
		// The single greeting is the last page, so paging on shows the greet_message_last toast.
		pull(screen, R.id.prl_widget_greet_message, PullToRefreshBase.Mode.PULL_FROM_END);
		assertEquals(screen.getString(R.string.greet_message_last), ShadowToast.getTextOfLatestToast());

		// Here the row view itself handles the click. The messages list instead goes through
		// performItemClick.
		list.getAdapter().getView(1, null, list).performClick();
		Activity chat = settle();
		assertEquals(ChatActivity.class, chat.getClass());
		assertEquals(him.getUid(), ((ChatActivity) chat).getParamForm().getUid());
	}

	@Test
	public void aGreetingListWithoutGreetsReceivedShowsNoRows() {
		UserDetailP him = signUp(1);
		signUp(0);
		// The account from signUp(0) writes to him and has no greetings of its own, so its
		// greeting list is empty and its progress bar is gone.
		write(him.getUid(), "我先写的");
		Activity screen = openLatestContacts();
		screen.findViewById(R.id.rb_latest_greets).performClick();
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.prl_widget_greet_message)).getListView();
		assertTrue(rows(list).isEmpty());
		assertEquals(View.GONE, screen.findViewById(R.id.pgb_widget_greet_message).getVisibility());
	}
}
