/*
 * Walks the screens a user meets before the main app: the first-run choice, the registration form,
 * mobile verification and login. Tests tap real views, read dialogs from the Robolectric shadows
 * and compare what the app stores in dm with what the stub server returns. With no account,
 * launch() brings up the registration form; after signUp, logout() through the session router
 * lands on the login screen.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.controller.ApiManager;
import com.app.controller.SessionManager;
import com.app.model.AppContext;
import com.app.model.protocol.UserDetailP;
import com.app.user.api.BaseRouter;
import com.zennelio.main.activity.BatchGreetActivity;
import com.zennelio.main.activity.LoginActivity;
import com.zennelio.main.activity.MobileRegistActivity;
import com.zennelio.main.activity.RegisterActivity;
import com.zennelio.main.activity.UploadavatarActivity;
import com.zennelio.main.activity.UserMainActivity;
import com.zennelio.main.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The first-run choice, registration, mobile registration and login, as the app opens them.
 */
public class LoginRegisterTest extends AppTest {

	@Test
	public void theFirstRunChoiceOpensTheAgreementLoginAndRegistration() throws Exception {
		// Built straight with Robolectric rather than through launch(), and added to activities by
		// hand.
		Activity first = Robolectric.buildActivity(FirstInActivity.class).setup().get();
		activities.add(first);
		first.findViewById(R.id.txt_agree_chuce).performClick();
		// The agreement link is checked through its intent alone, without settling.
		Intent web = shadowOf(app()).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		String url = web.getStringExtra(SessionManager.EXTRA_PARAM);
		assertEquals(server.baseUrl() + BaseRouter.AGREEMENT_PATH, url);
		// The URL must also serve the agreement page on the stub server.
		assertTrue(http("GET", url, null, null).contains("用户协议"));

		first.findViewById(R.id.btn_first_login).performClick();
		Activity login = settle();
		assertEquals(LoginActivity.class, login.getClass());
		// Going from login to registration finishes the login screen, and going back finishes the
		// registration screen.
		login.findViewById(R.id.btn_register).performClick();
		Activity register = settle();
		assertEquals(RegisterActivity.class, register.getClass());
		assertTrue(login.isFinishing());
		register.findViewById(R.id.btn_top_right).performClick();
		assertEquals(LoginActivity.class, settle().getClass());
		assertTrue(register.isFinishing());

		// Neither move above finishes the first-run screen; its own register button does.
		assertTrue(!first.isFinishing());
		first.findViewById(R.id.btn_first_register).performClick();
		assertEquals(RegisterActivity.class, settle().getClass());
		assertTrue(first.isFinishing());
	}

	@Test
	public void aFirstRunRegistersWhatTheUserChose() throws Exception {
		// With no signed-up user, launch() lands on the registration form.
		Activity register = launch();
		assertEquals(RegisterActivity.class, register.getClass());
		assertEquals(View.GONE, register.findViewById(R.id.network_error).getVisibility());
		assertEquals("返回", ((TextView) register.findViewById(R.id.btn_top_left)).getText().toString());

		register.findViewById(R.id.rdobtn_woman).performClick();
		register.findViewById(R.id.et_regist_nickname).performClick();
		Dialog nick = ShadowDialog.getLatestDialog();
		((EditText) nick.findViewById(R.id.et_dialog_input_nickname)).setText("小红小红小红小红小红");
		nick.findViewById(R.id.btn_input_ok).performClick();
		// Each pick taps row 1 of its option list and returns that row's text for the checks at
		// the end.
		String marriage = pick(register, R.id.layout_register_marriage, R.id.listview_register_marriage, 1);
		String remarriage = pick(register, R.id.layout_register_remarriage, R.id.listview_register_remarriage, 1);
		String goal = pick(register, R.id.layout_register_dating_goal, R.id.listview_register_dating_goal, 1);
		register.findViewById(R.id.layout_register_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 4 is May and the stored birthday reads
		// 1990-5-20 without zero padding.
		date.updateDate(1990, 4, 20);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleFor(50);
		register.findViewById(R.id.layout_register_height).performClick();
		// Height row 3 picks the fourth entry of the height array read below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		register.findViewById(R.id.layout_register_area).performClick();
		// The area sheet is confirmed as it opens, so its default province and city are set.
		ShadowDialog.getLatestDialog().findViewById(R.id.linear_actionsheet_dialog_ok).performClick();
		String height = app().getResources().getStringArray(R.array.array_user_info_height)[3];

		// The protocol link opens the agreement page of the server.
		register.findViewById(R.id.tv_protocol).performClick();
		Intent web = shadowOf(app()).getNextStartedActivity();
		assertEquals(server.baseUrl() + BaseRouter.AGREEMENT_PATH, web.getStringExtra(SessionManager.EXTRA_PARAM));

		register.findViewById(R.id.btn_regist).performClick();
		assertEquals(UploadavatarActivity.class, settle().getClass());
		assertTrue(register.isFinishing());
		assertTrue("the flow marks its second step", AppContext.getInstance().secondStep);
		UserDetailP user = dm.getCurrentUser();
		assertEquals(0, user.getSex());
		assertEquals("小红小红小红小红", user.getNickname());
		assertEquals("1990-5-20", user.getBirthday());
		assertEquals(height, user.getHeight());
		assertEquals(marriage, user.getMarriage());
		assertEquals(goal, user.getDating_goal());
		assertTrue(user.getProvince() != null && user.getCity() != null);
		// re_marriage is checked in the server's profile reply, not on the local user.
		assertTrue(http("GET", "/api/users/profile", user.getSid(), null).contains("\"re_marriage\":\"" + remarriage + "\""));
	}

	@Test
	public void mobileRegistrationCompletesTheAccountAfterAWrongCode() throws Exception {
		Activity register = launch();
		// Registering with the form's defaults leads to the avatar screen, which is skipped here.
		register.findViewById(R.id.btn_regist).performClick();
		settle().findViewById(R.id.btn_uploadavatar_skip).performClick();
		// The uid is read before the mobile step so the test can show that the step keeps the same
		// account.
		String uid = dm.getCurrentUser().getUid();
		Activity mobile = settle();
		assertEquals(MobileRegistActivity.class, mobile.getClass());

		EditText phone = mobile.findViewById(R.id.edittext_mobile_regist_phone);
		EditText code = mobile.findViewById(R.id.edittext_mobile_regist_code);
		// Seven digits are refused with a toast; the 11-digit number then gets a code that the
		// stub server records.
		phone.setText("1380013");
		mobile.findViewById(R.id.btn_get_verificationNum).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		phone.setText("13800138000");
		mobile.findViewById(R.id.btn_get_verificationNum).performClick();
		idleFor(1500);
		String sent = server.lastSms("13800138000");
		assertEquals(6, sent.length());
		assertTrue(!mobile.findViewById(R.id.btn_get_verificationNum).isEnabled());

		// Picks a code sure to differ from the sent one: 111111 if the sent code is 000000, else
		// 000000.
		code.setText(sent.equals("000000") ? "111111" : "000000");
		mobile.findViewById(R.id.btn_mobile_regist_submit).performClick();
		idleFor(1500);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(mobile, top());

		code.setText(sent);
		mobile.findViewById(R.id.btn_mobile_regist_submit).performClick();
		// The right code moves on to batch greeting with the same uid and the number saved.
		assertEquals(BatchGreetActivity.class, settle().getClass());
		assertEquals(uid, dm.getCurrentUser().getUid());
		assertEquals("13800138000", dm.getCurrentUser().getMobile());
	}

	@Test
	public void aNewAccountsPasswordOutlivesAProfileReloadAndLogsIn() {
		// A default registration generates the password and shows it in a toast.
		launch().findViewById(R.id.btn_regist).performClick();
		settle();
		String password = dm.getCurrentUser().getPassword();
		assertTrue("the registration tells the password", ShadowToast.getTextOfLatestToast().contains(password));
		// The me page reloads the profile from the server, which holds no password.
		app().startActivity(new Intent(app(), UserMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		settle();
		// After the profile reload, logging out must still prefill the password saved at
		// registration.
		ApiManager.getSessionManager().getRouter().logout();
		Activity login = settle();
		assertEquals(password, ((EditText) login.findViewById(R.id.edittext_login_password)).getText().toString());
		login.findViewById(R.id.btn_login).performClick();
		settle();
		assertTrue(login.isFinishing());
		assertTrue(dm.isLoggedIn());
	}

	@Test
	public void aKnownAccountLogsInAfterAWrongPassword() throws Exception {
		// signUp returns the account with its uid and password.
		UserDetailP account = signUp(1);
		Activity before = launch();
		ApiManager.getSessionManager().getRouter().logout();
		Activity login = settle();
		assertEquals(LoginActivity.class, login.getClass());
		assertTrue(before.isFinishing());
		assertTrue(!dm.isLoggedIn());
		EditText name = login.findViewById(R.id.edittext_login_account);
		EditText password = login.findViewById(R.id.edittext_login_password);
		// The login screen prefills the last account's uid.
		assertEquals(account.getUid(), name.getText().toString());

		// A trailing 9 makes the password wrong, and after the server's refusal the login screen
		// stays on top.
		password.setText(account.getPassword() + "9");
		login.findViewById(R.id.btn_login).performClick();
		idleFor(1500);
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(login, top());

		name.setText("");
		password.setText("");
		// The toast for empty fields is read right after the tap, with no idling.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		// The history list holds the one account that signed in, and choosing it fills the uid
		// back in.
		login.findViewById(R.id.btn_login_history).performClick();
		AlertDialog history = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(1, history.getListView().getCount());
		shadowOf(history).clickOnItem(0);
		assertEquals(account.getUid(), name.getText().toString());
		password.setText(account.getPassword());
		login.findViewById(R.id.btn_login).performClick();
		// The post-login flow asks a man without an avatar for one.
		assertEquals(UploadavatarActivity.class, settle().getClass());
		assertTrue(login.isFinishing());
		assertTrue(dm.isLoggedIn());
		assertTrue(http("GET", "/api/users/profile", dm.getCurrentUser().getSid(), null).contains(account.getUid()));
	}

	/** Opens an option list of the registration form and taps one of its rows. */
	private static String pick(Activity activity, int frameId, int listId, int row) {
		// Tapping the frame opens its option list.
		activity.findViewById(frameId).performClick();
		ListView list = activity.findViewById(listId);
		// The row is built from the list's adapter with no convertView, and its option area is
		// clicked.
		View item = list.getAdapter().getView(row, null, list);
		item.findViewById(R.id.layout_regist_item_option).performClick();
		// Rows bound again show the pick, and the first row no longer.
		assertEquals(View.VISIBLE, list.getAdapter().getView(row, null, list).findViewById(R.id.item_ischecked_img).getVisibility());
		assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.item_ischecked_img).getVisibility());
		// The text comes from the row built before the click.
		return ((TextView) item.findViewById(R.id.item_text)).getText().toString();
	}
}
