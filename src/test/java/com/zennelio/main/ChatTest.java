/*
 * Drives the app's chat screens under Robolectric against the stub server, using AppTest's
 * helpers. signUp also logs each new account in, so the account signed up last is the current user
 * unless login switches back. Screens are opened through the router and reached with settle, and
 * rows are read and tapped through the chat list's adapter. Tests cover loading, sending and
 * deleting text, and message order within one second. They also cover an unknown partner, camera
 * and gallery images, burn images, the avatar prompt on leaving, and the match-index questions
 * from setting through scoring to inviting.
 */
package com.zennelio.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.CropActivity;
import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.model.bean.SendMessageB;
import com.app.model.form.ParamForm;
import com.app.model.protocol.MessageP;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.YfQuestionP;
import com.app.model.protocol.Yf_YuanFensP;
import com.app.model.protocol.bean.MessageB;
import com.app.model.protocol.bean.MessageUserB;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennelio.main.activity.AvatarActivity;
import com.zennelio.main.activity.ChatActivity;
import com.zennelio.main.activity.ImgBurnActivity;
import com.zennelio.main.activity.UploadavatarActivity;
import com.zennelio.main.activity.YFSplashActivity;
import com.zennelio.main.activity.YfAnswerActivity;
import com.zennelio.main.activity.YfScoreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Chat, images in chat, burn-after-reading, the male guide on leaving chat and the
 * match-index questions, against the stub server.
 */
public class ChatTest extends AppTest {

	/** Logs in as the user, as a returning login does. */
	private void login(UserDetailP user) {
		// Reuses the sid from registration; no password login is made.
		dm.onLoginSuccess(user, null);
	}

	/** Opens the chat with the user the way the app's router does. */
	private ChatActivity openChat(UserDetailP with) {
		ParamForm form = new ParamForm();
		form.setUid(with.getUid());
		form.setNickname(with.getNickname());
		// The router only starts the activity, and settle then creates it.
		ApiManager.getSessionManager().getRouter().openChat(form);
		Activity top = settle();
		assertTrue("chat is open: " + top, top instanceof ChatActivity);
		return (ChatActivity) top;
	}

	private static ListAdapter rows(Activity chat) {
		// The adapter of the inner ListView; messages filters out any item that is not a MessageB.
		return ((PullToRefreshListView) chat.findViewById(R.id.prl_chat)).getListView().getAdapter();
	}

	/** The messages the chat lists, oldest first. */
	private static List<MessageB> messages(Activity chat) {
		List<MessageB> list = new ArrayList<>();
		ListAdapter adapter = rows(chat);
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof MessageB) {
				list.add((MessageB) adapter.getItem(i));
			}
		}
		return list;
	}

	/** Taps the row of a message as the user would. */
	private static void tap(Activity chat, MessageB message) {
		ListAdapter adapter = rows(chat);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Matches by identity, so the message must be the same object read from this adapter.
			if (adapter.getItem(i) == message) {
				View row = adapter.getView(i, null, (ViewGroup) chat.findViewById(R.id.prl_chat));
				// A text row is clicked on its text, and any other row on its image.
				View shown = row.findViewById(R.id.tv_chat_content).getVisibility() == View.VISIBLE
						? row.findViewById(R.id.tv_chat_content) : row.findViewById(R.id.img_chat_image);
				shown.performClick();
			}
		}
	}

	private static File picture(int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		File file = File.createTempFile("pic", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	private MessageP conversation(String uid) {
		// Fetches the conversation straight from the server as the current user.
		return call(cb -> dm.getMessages(null, uid, cb));
	}

	@Test
	public void aChatLoadsSendsTextAndIsDeleted() {
		UserDetailP her = signUp(0);
		UserDetailP him = signUp(1);
		SendMessageB hello = new SendMessageB();
		hello.setUid(her.getUid());
		hello.setContent("你好");
		hello.setContent_type("text");
		// He signed up last, so this greeting goes out from him before login switches to her.
		SendMessageP sent = call(cb -> dm.sendMessage(hello, cb));
		assertEquals(0, sent.getError());
		login(her);

		ChatActivity chat = openChat(him);
		assertEquals(him.getNickname(), ((TextView) chat.findViewById(R.id.txt_top_center)).getText().toString());
		assertEquals("你好", messages(chat).get(0).getContent());
		((PullToRefreshListView) chat.findViewById(R.id.prl_chat)).setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
		// Pulling from the start just above asked for older messages, and with only one message in
		// the conversation the toast says none are left.
		assertEquals("older messages: none left", chat.getString(R.string.chat_last), ShadowToast.getTextOfLatestToast());

		EditText input = chat.findViewById(R.id.et_chat_input);
		// Whitespace alone is not sent, and the server's copy still holds only the greeting.
		input.setText("   ");
		chat.findViewById(R.id.btn_chat_send).performClick();
		idleFor(300);
		assertEquals("an empty message is not sent", 1, conversation(him.getUid()).getList().size());
		input.setText("在吗");
		chat.findViewById(R.id.btn_chat_send).performClick();
		idleFor(500);
		assertEquals(2, messages(chat).size());
		assertEquals("在吗", messages(chat).get(1).getContent());
		// A sent message clears the input.
		assertEquals("", input.getText().toString());

		// Deleting goes through a confirmation dialog, then empties both the list and the server's
		// copy.
		chat.findViewById(R.id.btn_top_right).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(500);
		assertTrue(messages(chat).isEmpty());
		assertTrue(conversation(him.getUid()).getList().isEmpty());
	}

	@Test
	public void messagesSentInTheSameSecondShowInTheOrderSent() throws Exception {
		UserDetailP her = signUp(0);
		UserDetailP him = signUp(1);
		// Sleeps to the start of the next wall-clock second, so both sends very likely share one
		// created_at second. For example, at 12.300 s it sleeps 700 ms.
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);
		for (String text : new String[] {"第一条", "第二条"}) {
			SendMessageB message = new SendMessageB();
			message.setUid(her.getUid());
			message.setContent(text);
			message.setContent_type("text");
			SendMessageP sent = call(cb -> dm.sendMessage(message, cb));
			assertEquals(0, sent.getError());
		}
		List<MessageB> both = conversation(her.getUid()).getList();
		// Equal timestamps mean the screen's order cannot come from created_at alone.
		assertEquals("sent within one second", both.get(0).getCreated_at(), both.get(1).getCreated_at());
		login(her);

		List<MessageB> shown = messages(openChat(him));
		assertEquals("第一条", shown.get(0).getContent());
		assertEquals("第二条", shown.get(1).getContent());
	}

	@Test
	public void aChatWithAnUnknownUserShowsTheServersReason() {
		signUp(0);
		UserDetailP nobody = new UserDetailP();
		// A uid that none of the sign-ups here created.
		nobody.setUid("999999");
		openChat(nobody);
		// The server's reason for the unknown user is shown as a toast.
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCameraPhotoIsCroppedAGalleryOneIsNotAndTheyOpenFullSize() throws Exception {
		UserDetailP her = signUp(0);
		// He is the current user and opens the chat with her.
		signUp(1);
		ChatActivity chat = openChat(her);

		chat.findViewById(R.id.btn_chat_camera).performClick();
		// Robolectric only records the camera intent. Its result is fed back by hand, with a
		// bitmap in the "data" extra.
		Intent camera = shadowOf(app()).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap shot = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
		// The camera result starts CropActivity, which settle creates.
		Activity crop = settle();
		assertEquals(CropActivity.class, crop.getClass());
		crop.findViewById(R.id.btn_top_right).performClick();
		Intent cropped = shadowOf(crop).getResultIntent();
		// Delivers the crop's result to the chat as if returning from it, matched by the crop's
		// own intent.
		shadowOf(chat).receiveResult(crop.getIntent(), Activity.RESULT_OK, cropped);
		idleFor(1000);

		chat.findViewById(R.id.btn_chat_album).performClick();
		Intent pick = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picked = picture(300, 100);
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The picked file is sent directly, with no crop screen.
		assertNull("a picked photo is not cropped", shadowOf(app()).getNextStartedActivity());
		idleFor(1000);

		List<MessageB> sent = messages(chat);
		assertEquals(2, sent.size());
		// The uploaded bytes must equal the cropped file's and then the picked file's, in the
		// order they were sent.
		assertArrayEquals(Files.readAllBytes(new File(cropped.getStringExtra(CropActivity.EXTRA_PATH)).toPath()),
				download(sent.get(0).getImage_url()));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), download(sent.get(1).getImage_url()));

		// Tapping the gallery image opens AvatarActivity with the image url in the "img" extra.
		tap(chat, sent.get(1));
		Activity full = settle();
		assertEquals(AvatarActivity.class, full.getClass());
		assertEquals(sent.get(1).getImage_url(), full.getIntent().getStringExtra("img"));
	}

	private static byte[] download(String url) throws Exception {
		// A null url fails the test before anything is read.
		assertNotNull(url);
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void aBurnImageShowsWhileHeldCountsDownAndIsBurnt() throws Exception {
		UserDetailP her = signUp(0);
		UserDetailP him = signUp(1);
		SendMessageB burn = new SendMessageB();
		burn.setUid(her.getUid());
		burn.setContent_type("burn");
		burn.setFilePath(picture(20, 20).getPath());
		// Sent from him as a file message with content type "burn".
		SendMessageP sent = call(cb -> dm.sendFileMessage(burn, null, cb));
		assertEquals(0, sent.getError());
		login(her);
		ChatActivity chat = openChat(him);

		tap(chat, messages(chat).get(0));
		Activity viewer = settle();
		assertEquals(ImgBurnActivity.class, viewer.getClass());
		View image = viewer.findViewById(R.id.img_burn);
		View touch = viewer.findViewById(R.id.layout_burn_touch);
		// The image stays hidden until the touch area is pressed.
		assertEquals(View.INVISIBLE, image.getVisibility());
		touch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, image.getVisibility());
		// Holding for 3.5 s of looper time leaves "7" on the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertEquals("7", ((TextView) viewer.findViewById(R.id.tv_burn_countdown)).getText().toString());
		touch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		// Releasing hides the image again. Seven more seconds of looper time finish the viewer and
		// remove the message from the server.
		assertEquals(View.INVISIBLE, image.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		idleFor(500);
		assertTrue(viewer.isFinishing());
		assertTrue("the image is gone from the server", conversation(him.getUid()).getList().isEmpty());
	}

	@Test
	public void aManWithoutAvatarLeavingChatIsAskedForOneOnce() {
		UserDetailP her = signUp(0);
		signUp(1);
		// He signed up last with no avatar and opens the chat with her.
		ChatActivity chat = openChat(her);
		chat.findViewById(R.id.btn_top_left).performClick();
		// Leaving by the top-left button opens UploadavatarActivity, finishes the chat and stamps
		// the upload-avatar time.
		assertEquals(UploadavatarActivity.class, settle().getClass());
		assertTrue(chat.isFinishing());
		assertTrue(dm.getCurrentUser().getLastUploadAvatarTime() > 0);

		ChatActivity again = openChat(her);
		again.findViewById(R.id.btn_top_left).performClick();
		assertTrue(again.isFinishing());
		// With that time set, a second exit only closes the chat and starts nothing.
		assertNull(shadowOf(app()).getNextStartedActivity());
		assertEquals("the nickname's edit time is not touched", 0, dm.getCurrentUser().getLastEditNickNameTime());
	}

	/** Picks the option of each question shown in the layout. */
	private static void choose(Activity screen, int layoutId, int... options) {
		// Each RadioGroup in the layout takes the next index from options, and title TextViews are
		// skipped. For example, 1, 1, 0, 2 taps the second, second, first and third buttons of
		// four rows.
		ViewGroup layout = screen.findViewById(layoutId);
		int q = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof RadioGroup) {
				((RadioGroup) layout.getChildAt(i)).getChildAt(options[q++]).performClick();
			}
		}
		// Fails if the number of rows differs from the number of options given.
		assertEquals(options.length, q);
	}

	@Test
	public void yfSplashSetsMyQuestionsForTheChatPartner() {
		UserDetailP her = signUp(0);
		UserDetailP him = signUp(1);
		login(her);
		ChatActivity chat = openChat(him);
		// She opens the index from the chat with him and gets the splash screen.
		chat.findViewById(R.id.btn_chat_yf).performClick();
		Activity splash = settle();
		assertEquals(YFSplashActivity.class, splash.getClass());
		// The first tap loads the questions, and the second tap, with nothing picked, is refused.
		splash.findViewById(R.id.btn_yf_splash_start).performClick();
		idleFor(500);
		splash.findViewById(R.id.btn_yf_splash_start).performClick();
		assertEquals("answers are needed first", splash.getString(R.string.yf_answer_incomplete), ShadowToast.getTextOfLatestToast());
		// Six picks, so the list shown here has six rows.
		choose(splash, R.id.layout_yf_splash_questions, 0, 1, 2, 0, 1, 2);
		splash.findViewById(R.id.btn_yf_splash_start).performClick();
		idleFor(500);
		assertTrue(splash.isFinishing());

		login(him);
		// As him, her set is waiting: its owner is her, it has six questions, and one option's
		// text is checked.
		Yf_YuanFensP waiting = call(cb -> dm.getYfResult(her.getUid(), "", cb));
		assertEquals(her.getUid(), waiting.getUser().getUid());
		assertEquals(6, waiting.getYuanfens().get(0).getQuestions().size());
		assertEquals("出门逛街", waiting.getYuanfens().get(0).getQuestions().get(0).getOptions().get(1));
	}

	@Test
	public void yfAnswerScoresTheMatchAndShowsTheAnswers() {
		UserDetailP her = signUp(0);
		HashMap<Integer, Integer> mine = new HashMap<>();
		// Questions 1 to 4, each answered with option 1.
		for (int q = 1; q <= 4; q++) {
			mine.put(q, 1);
		}
		// Still logged in as her, she sets her four questions before he signs up.
		YfQuestionP set = call(cb -> dm.submitYfQuestions(mine, "来答题吧", cb));
		assertEquals(0, set.getError());
		UserDetailP him = signUp(1);
		ChatActivity chat = openChat(her);
		chat.findViewById(R.id.btn_chat_yf).performClick();
		Activity answer = settle();
		assertEquals(YfAnswerActivity.class, answer.getClass());
		// Against her picks of 1, his picks of 1, 1, 0, 2 agree on two of four, and the card then
		// shows 50%.
		choose(answer, R.id.layout_yf_answer_questions, 1, 1, 0, 2);
		answer.findViewById(R.id.btn_yf_answer_submit).performClick();
		idleFor(500);
		Activity score = settle();
		assertEquals(YfScoreActivity.class, score.getClass());

		ListView cards = score.findViewById(R.id.lv_yfscore);
		assertEquals(1, cards.getAdapter().getCount());
		View card = cards.getAdapter().getView(0, null, cards);
		assertEquals("你和她的般配度达:50%", ((TextView) card.findViewById(R.id.tv_score_num)).getText().toString());
		assertEquals(View.GONE, card.findViewById(R.id.btn_yf_send_answer).getVisibility());

		// Checking the answer reopens YfAnswerActivity in read-only mode.
		card.findViewById(R.id.tv_check_answer).performClick();
		Activity detail = settle();
		assertEquals(YfAnswerActivity.class, detail.getClass());
		assertEquals("50% 比较有缘", ((TextView) detail.findViewById(R.id.tv_yf_answer_result)).getText().toString());
		ViewGroup layout = detail.findViewById(R.id.layout_yf_answer_questions);
		// Rows alternate title and group, so child 5 is the third group. Its first option being
		// checked shows his third answer, 0.
		RadioGroup third = (RadioGroup) layout.getChildAt(5);
		assertTrue("my third answer is shown", ((RadioButton) third.getChildAt(0)).isChecked());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_yf_answer_submit).getVisibility());

		detail.finish();
		// The mail button opens the chat with her and leaves her uid and nickname in the shared
		// TempStore under her uid.
		card.findViewById(R.id.btn_yf_mail).performClick();
		Activity mail = settle();
		assertEquals(ChatActivity.class, mail.getClass());
		assertEquals(her.getUid(), ((ChatActivity) mail).getParamForm().getUid());
		MessageUserB cached = (MessageUserB) BasePresenter.TempStore.shared().get(her.getUid(), false);
		assertEquals(her.getUid(), cached.getUid());
		assertEquals(her.getNickname(), cached.getNickname());
	}

	@Test
	public void yfScoreInvitesThePartnerToMyQuestions() {
		UserDetailP her = signUp(0);
		HashMap<Integer, Integer> hers = new HashMap<>();
		// She sets a single question, 1, answered with 0.
		hers.put(1, 0);
		YfQuestionP set = call(cb -> dm.submitYfQuestions(hers, "", cb));
		assertEquals(0, set.getError());
		UserDetailP him = signUp(1);
		HashMap<Integer, Integer> his = new HashMap<>();
		his.put(2, 1);
		// He sets question 2 with answer 1; this result is not checked.
		set = call(cb -> dm.submitYfQuestions(his, "", cb));
		Yf_YuanFensP waiting = call(cb -> dm.getYfResult(her.getUid(), "", cb));
		String qid = waiting.getYuanfens().get(0).getQid();
		// He answers her set with her own picks, so a card exists between them.
		Yf_YuanFensP answered = call(cb -> dm.submitYfAnswers(her.getUid(), qid, hers, cb));
		assertEquals(0, answered.getError());

		ChatActivity chat = openChat(her);
		chat.findViewById(R.id.btn_chat_yf).performClick();
		Activity score = settle();
		ListView cards = score.findViewById(R.id.lv_yfscore);
		View card = cards.getAdapter().getView(0, null, cards);
		Button invite = card.findViewById(R.id.btn_yf_send_answer);
		// The card offers to invite her to answer his questions.
		assertEquals("请她回答我的问题", invite.getText().toString());
		invite.performClick();
		Activity splash = settle();
		assertEquals(YFSplashActivity.class, splash.getClass());
		// The first tap shows the invite's question set, and the first title of that set is
		// checked.
		splash.findViewById(R.id.btn_yf_splash_start).performClick();
		ViewGroup questions = splash.findViewById(R.id.layout_yf_splash_questions);
		assertEquals("my questions to set again", "你能接受对方抽烟吗？", ((TextView) questions.getChildAt(0)).getText().toString());

		login(her);
		// As her, his entry now lists two sets. The second is his, waiting for her as the
		// answerer, and has no result yet.
		Yf_YuanFensP invited = call(cb -> dm.getYfResult(him.getUid(), "", cb));
		assertEquals(2, invited.getYuanfens().size());
		assertEquals("his questions wait for her", her.getUid(), invited.getYuanfens().get(1).getAnswer_uid());
		assertNull(invited.getYuanfens().get(1).getResult());
	}
}
