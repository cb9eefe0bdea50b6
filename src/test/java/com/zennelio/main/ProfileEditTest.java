/*
 * Drives the profile-editing screens end to end: each test signs a user up, opens a screen through
 * the session router or an intent, acts on its views, then reads the profile back with
 * getUserDetail and compares the saved fields. openEditor and pick assert the class of each screen
 * they reach, so a tap that leads to the wrong screen fails there rather than later at a missing
 * view. Every click idles 50 ms afterwards for posted work, and await polls for up to ten seconds
 * for work that finishes later, such as a save and its toast.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.controller.ApiManager;
import com.app.model.protocol.UserDetailP;
import com.app.user.api.BaseRouter;
import com.zennelio.main.activity.UserInfoActivity;
import com.zennelio.main.activity.HobbiesActivity;
import com.zennelio.main.activity.UserChangeNicknameActivity;
import com.zennelio.main.activity.UserInfoCharActivity;
import com.zennelio.main.activity.UserMainActivity;
import com.zennelio.main.activity.UserMonologueActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/**
 * Editing my profile: the profile editor, one field's picker, the nickname editor,
 * the monologue and the interests.
 */
public class ProfileEditTest extends AppTest {

	/**
	 * A missing id gives null and fails later on use; a view that is not a TextView fails here
	 * with a ClassCastException.
	 */
	static TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	static void click(Activity a, int id) {
		// performClick returns true only when the view has a click listener, so the assertion
		// catches a row that does nothing.
		assertTrue(a.findViewById(id).performClick());
		// The idle lets posted work, such as starting the next activity, run before the caller
		// looks at the screen.
		idleFor(50);
	}

	BaseRouter router() {
		return ApiManager.getSessionManager().getRouter();
	}

	UserDetailP serverCopy() {
		// Every test compares this result with what the signed-in user just saved, so the empty id
		// has to give the current user's detail here.
		return call(cb -> dm.getUserDetail("", cb));
	}

	/** Opens the profile editor as the router does. */
	Activity openEditor() {
		router().openUserInfo();
		Activity editor = settle();
		// settle returns the screen left on top, and the class check fails fast if the router
		// opened something else.
		assertEquals(UserInfoActivity.class, editor.getClass());
		return editor;
	}

	/** Taps a row of the editor and returns the field's picker. */
	Activity pick(Activity editor, int row) {
		click(editor, row);
		Activity picker = settle();
		// Only rows that open UserInfoCharActivity can go through here; the age row, for example,
		// opens a wheel dialog instead.
		assertEquals(UserInfoCharActivity.class, picker.getClass());
		return picker;
	}

	@Test
	public void aPickedChoiceIsSavedAndTheIntegrityShown() {
		signUp(1);
		Activity editor = openEditor();
		// On open, before any change, the editor shows the current nickname.
		assertEquals(dm.getCurrentUser().getNickname(), text(editor, R.id.txt_info_nickname).getText().toString());
		Activity picker = pick(editor, R.id.layout_item_marry);
		ListView list = (ListView) picker.findViewById(R.id.lst_info_char);
		// The expected text is read from index 1 of the same array, so the list must show that
		// array in its order.
		String choice = app().getResources().getStringArray(R.array.array_info_marry)[1];
		// performItemClick returns true only when the list has an item click listener.
		assertTrue(list.performItemClick(null, 1, 1));
		idleFor(50);
		// Choosing an item closes the picker and writes the choice into the editor's row.
		assertTrue(picker.isFinishing());
		assertEquals(choice, text(editor, R.id.txt_info_marry).getText().toString());

		// btn_top_right saves; its toast appears only once the save has answered, so the test
		// waits for the toast rather than idling a fixed time.
		click(editor, R.id.btn_top_right);
		await(() -> ShadowToast.getLatestToast() != null);
		UserDetailP saved = serverCopy();
		assertEquals(choice, saved.getMarriage());
		// The toast shows the saved integrity as decimal text: an integrity of 40 would read "40".
		assertEquals("" + saved.getIntegrity(), ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());
	}

	@Test
	public void theMateTabsRangeWheelsSaveTheLowerLimitAsMinimum() {
		signUp(0);
		// The "complete info" dialog of a profile leaves the tab to open with.
		ApiManager.getSessionManager().getNavigator().putParam("jump to the page", "complete Mate conditions info");
		Activity editor = openEditor();
		// The param makes the editor open on the mate-conditions content, so the age row can be
		// tapped without switching tabs.
		assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_choose_content).getVisibility());

		click(editor, R.id.layout_item_age);
		// The age row opens a two-wheel dialog rather than an activity, so the latest dialog is
		// read instead of the top screen.
		Dialog wheels = ShadowDialog.getLatestDialog();
		WheelView low = (WheelView) wheels.findViewById(R.id.wheelview_first);
		WheelView high = (WheelView) wheels.findViewById(R.id.wheelview_second);
		assertEquals(View.VISIBLE, low.getVisibility());
		assertEquals(View.VISIBLE, high.getVisibility());
		// Index 8 giving 25 and index 13 giving 30 means the wheels count one year per item,
		// starting at 17.
		low.setCurrentItem(8); // 25
		high.setCurrentItem(13); // 30
		assertTrue(wheels.findViewById(R.id.linear_actionsheet_dialog_ok).performClick());
		// OK writes "low-high" into the row at once; nothing is saved yet.
		assertEquals("25-30", text(editor, R.id.txt_info_age).getText().toString());

		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the editor saves the range; the wait keys on the maximum, so the minimum is
		// checked only after the save has landed.
		await(() -> "30".equals(serverCopy().getRe_max_age()));
		assertEquals("25", serverCopy().getRe_min_age());
		// A fresh editor rebuilds the row from the saved pair, so the range survives a reopen.
		assertEquals("25-30", text(openEditor(), R.id.txt_info_age).getText().toString());
	}

	@Test
	public void theNicknameEditorStartsWithTheNicknameAndRefusesAnEmptyOne() {
		signUp(1);
		Activity editor = openEditor();
		Activity picker = pick(editor, R.id.layout_item_nickname);
		TextView input = text(picker, R.id.edit_input_nickname);
		assertEquals(dm.getCurrentUser().getNickname(), input.getText().toString());
		// A single space counts as empty: the picker refuses it with a toast and stays open.
		input.setText(" ");
		click(picker, R.id.btn_nickname_sava);
		assertEquals(app().getString(R.string.string_nickname_empty_toast), ShadowToast.getTextOfLatestToast());
		assertTrue(!picker.isFinishing());
		// A valid name closes the picker and updates the editor's row; this test checks only the
		// screen.
		input.setText("小明");
		click(picker, R.id.btn_nickname_sava);
		assertTrue(picker.isFinishing());
		assertEquals("小明", text(editor, R.id.txt_info_nickname).getText().toString());
	}

	@Test
	public void theContactsEditorNeedsElevenDigitsAndKeepsTheShowBox() {
		signUp(1);
		// Set before the editor opens, so the picker's show box is built from the local user.
		dm.getCurrentUser().setAllow_mobile_show(true);
		Activity editor = openEditor();
		Activity picker = pick(editor, R.id.layout_item_relation_type);
		assertTrue(((CheckBox) picker.findViewById(R.id.cb_show_other)).isChecked());
		// Ten digits are refused with an alert dialog, not a toast, and the picker stays open.
		text(picker, R.id.edit_phone_content).setText("1380013800");
		click(picker, R.id.btn_tijiao);
		assertEquals("手机号应为11位数", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(!picker.isFinishing());

		text(picker, R.id.edit_phone_content).setText("13800138000");
		text(picker, R.id.edit_qq_content).setText("12345");
		click(picker, R.id.btn_tijiao);
		assertTrue(picker.isFinishing());
		assertEquals("13800138000", text(editor, R.id.txt_info_relation_type).getText().toString());
		// The picker updates only the editor; saving sends mobile, QQ and the show flag, so the
		// wait keys on the mobile and then checks the other two.
		click(editor, R.id.btn_top_right);
		await(() -> "13800138000".equals(serverCopy().getMobile()));
		assertEquals("12345", serverCopy().getQq());
		assertTrue(serverCopy().getAllow_mobile_show());
	}

	@Test
	public void aRefusedSaveShowsTheServersMessage() {
		signUp(1);
		Activity editor = openEditor();
		// The server takes changes to one's own profile only.
		dm.getCurrentUser().setUid("nobody");
		// The save runs with a uid that is not the session's own, and the server's refusal text
		// becomes the toast.
		click(editor, R.id.btn_top_right);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("只能修改自己的资料", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewNicknameIsSavedAndAnEmptyOneWarned() {
		signUp(1);
		router().openChangeNickname();
		Activity screen = settle();
		assertEquals(UserChangeNicknameActivity.class, screen.getClass());
		TextView input = text(screen, R.id.edittxt_user_info_new_nickname);
		// An empty input warns with a toast, and the screen stays open until the valid name below.
		input.setText("");
		click(screen, R.id.btn_user_center_info_nickname);
		assertEquals(app().getString(R.string.user_nickname_warn), ShadowToast.getTextOfLatestToast());
		input.setText("小红");
		click(screen, R.id.btn_user_center_info_nickname);
		// This screen saves directly and closes when done, so the server copy is read only after
		// it finishes.
		await(screen::isFinishing);
		assertEquals("小红", serverCopy().getNickname());
	}

	@Test
	public void theMonologueNeedsFifteenCharactersAndIsSaved() {
		signUp(1);
		router().openMonologue();
		Activity screen = settle();
		assertEquals(UserMonologueActivity.class, screen.getClass());
		TextView input = text(screen, R.id.edittxt_user_info_monologue);
		input.setText("太短了");
		// The counter shows characters typed over the 300 limit: three characters give 3/300.
		assertEquals("3/300", text(screen, R.id.txt_mologue_number).getText().toString());
		// A text under the minimum brings the reminder toast; the 18-character text below passes
		// and is saved.
		click(screen, R.id.btn_top_right);
		assertEquals(app().getString(R.string.string_txt_user_info_monologue_reminder), ShadowToast.getTextOfLatestToast());
		String monologue = "我喜欢读书和旅行，希望认识真诚的你。";
		input.setText(monologue);
		click(screen, R.id.btn_top_right);
		await(screen::isFinishing);
		assertEquals(monologue, serverCopy().getMonologue());
	}

	@Test
	public void eachInterestCategoryOpensItsChoicesAndThePickIsSaved() {
		signUp(0);
		// The interests entry sits on the user main screen, which is started from the application
		// context and so needs FLAG_ACTIVITY_NEW_TASK.
		app().startActivity(new Intent(app(), UserMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		click(settle(), R.id.rl_usermain_tomyinterst);
		Activity hobbies = settle();
		assertEquals(HobbiesActivity.class, hobbies.getClass());
		// rows and choices pair by index: each category row must open a picker that lists exactly
		// its array.
		int[] rows = {R.id.rl_hobbies_to_gexingbiaoqian, R.id.rl_hobbies_to_dianying, R.id.rl_hobbies_to_music,
				R.id.rl_hobbies_to_shuji, R.id.rl_hobbies_to_foods, R.id.rl_hobbies_to_sports};
		int[] choices = {R.array.hobbies_personality, R.array.hobbies_movie, R.array.hobbies_music, R.array.hobbies_book,
				R.array.hobbies_food, R.array.hobbies_movement};
		for (int i = 0; i < rows.length; i++) {
			Activity picker = pick(hobbies, rows[i]);
			ListView list = (ListView) picker.findViewById(R.id.lst_info_char);
			assertEquals(app().getResources().getStringArray(choices[i]).length, list.getAdapter().getCount());
			// Only the first three categories are picked, each at index 1; every pick answers with
			// a toast, which is reset so the next wait sees only the next toast.
			if (i < 3) {
				assertTrue(list.performItemClick(null, 1, 1));
				await(() -> ShadowToast.getLatestToast() != null);
				ShadowToast.reset();
			}
			// Finishing the picker returns to the hobbies screen for the next row.
			picker.finish();
		}
		UserDetailP saved = serverCopy();
		// The personality pick fills its own field, while the movie and music picks are joined
		// with a comma into interests, in pick order.
		assertEquals(app().getResources().getStringArray(R.array.hobbies_personality)[1], saved.getPersonalities());
		assertEquals(app().getResources().getStringArray(R.array.hobbies_movie)[1] + ","
				+ app().getResources().getStringArray(R.array.hobbies_music)[1], saved.getInterests());
	}

	/**
	 * Lets await take lambdas and method references such as screen::isFinishing.
	 */
	interface Cond {
		boolean holds();
	}

	static void await(Cond cond) {
		// Polls every 20 ms of idle time for up to ten seconds of wall clock, then checks once
		// more, so a condition that never held fails with "never happened".
		long end = System.currentTimeMillis() + 10000;
		while (!cond.holds() && System.currentTimeMillis() < end) {
			idleFor(20);
		}
		assertTrue("never happened", cond.holds());
	}
}
