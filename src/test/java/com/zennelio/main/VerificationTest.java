/*
 * Drives the verification screens through Robolectric as a signed-up user would: the ID card
 * screen and its pay page, the car, house and education screens, and phone binding. Each test
 * types into fields, clicks buttons and answers the intents a screen starts. It then checks
 * toasts, button texts and the record the server now holds. photo() stands in for the camera or
 * gallery and the crop screen. It must follow nothing but the click it makes itself, because it
 * reads the next for-result request off the queue.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.activity.CropActivity;
import com.app.controller.SessionManager;
import com.app.model.protocol.UserDetailP;
import com.zennelio.main.activity.AuthCarActivity;
import com.zennelio.main.activity.AuthEducationActivity;
import com.zennelio.main.activity.AuthHouseActivity;
import com.zennelio.main.activity.UserBindPhoneActivity;
import com.zennelio.main.activity.UserCheckIdActivity;
import com.zennelio.main.activity.UserCheckIdPayActivity;
import com.zennelio.main.activity.WebActivity;
import com.zennelio.main.process.PostLoginProcess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Verifications: ID card, paying for it, car, house, education and binding a phone.
 */
public class VerificationTest extends AppTest {

	/**
	 * Taps a photo field and answers the intent as the host would: the camera with a picture, the
	 * gallery with a picture file; then submits the crop screen.
	 */
	private void photo(Activity activity, int viewId) throws Exception {
		activity.findViewById(viewId).performClick();
		// Which picker the screen chose decides how the answer is built below.
		Intent request = started(activity);
		Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xff3366cc);
		Intent answer = new Intent();
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
			// A camera answer carries the bitmap in the "data" extra.
			answer.putExtra("data", picture);
		} else {
			// Any other action fails here, so a new kind of picker must be answered explicitly.
			assertEquals(Intent.ACTION_PICK, request.getAction());
			File file = new File(app().getCacheDir(), "picked.png");
			// The gallery answer is a PNG written to the cache dir and handed back as a file URI,
			// not as pixels.
			try (FileOutputStream out = new FileOutputStream(file)) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			answer.setData(Uri.fromFile(file));
		}
		// Delivering the result makes the screen start the crop activity, which the second
		// started() picks up.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
		Intent cropIntent = started(activity);
		// The crop screen is built from the exact intent the screen sent, and setup() takes it
		// through create, start and resume.
		Activity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
		crop.findViewById(R.id.btn_top_right).performClick();
		// The crop's own result code and intent go back unchanged, so the screen handles them as
		// it would a real crop.
		shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	/** The intent the activity started for a result, taken off the app's queue too. */
	private static Intent started(Activity activity) {
		// Dropping the plain start record first keeps it from later reading as a new start to
		// anything that polls the app's queue.
		shadowOf(app()).getNextStartedActivity();
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling 300 ms lets posted work, such as a toast, run before the caller asserts.
		idleFor(300);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private Activity open(Class<? extends Activity> cls) {
		// A start from the application context rather than an activity needs
		// FLAG_ACTIVITY_NEW_TASK on Android.
		app().startActivity(new Intent(app(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return settle();
	}

	/** The user's record as the server now holds it. */
	private UserDetailP held() {
		// Reads through dm with the current user's uid, so it shows what was submitted rather than
		// what the screen displays.
		return call(cb -> dm.getUserDetail(dm.getCurrentUser().getUid(), cb));
	}

	@Test
	public void anIdCardIsCheckedAndSubmittedForReview() throws Exception {
		signUp(1);
		SessionManager.getInstance().getFunctionRouter().openCheckId();
		Activity screen = settle();
		assertEquals(UserCheckIdActivity.class, screen.getClass());
		// The pay button is shown to this user, so the route through it to the web page is checked
		// before the form.
		assertTrue(screen.findViewById(R.id.btn_user_center_idcard_pay).isShown());
		click(screen, R.id.btn_user_center_idcard_pay);
		Activity web = settle();
		assertEquals(WebActivity.class, web.getClass());
		// The page URL is the server base plus the products path with fee_type=money and the
		// session id, passed as a serializable extra under EXTRA_PARAM.
		assertEquals(server.baseUrl() + "/m/products?fee_type=money&sid=" + dm.getCurrentUser().getSid(),
				web.getIntent().getSerializableExtra(SessionManager.EXTRA_PARAM));
		web.finish();
		type(screen, R.id.edittxt_user_center_idcard_name, "张三!");
		// The name field drops the "!", so text is filtered as it is set.
		assertEquals("张三", text(screen, R.id.edittxt_user_center_idcard_name));
		type(screen, R.id.edittext_user_center_idcard_number, "12345");
		// With no photos, submit stops at the completeness check before the number is looked at.
		click(screen, R.id.btn_user_center_idcard_submit);
		assertEquals("认证资料不完整！", toast());

		photo(screen, R.id.txt_upload_authid1);
		photo(screen, R.id.txt_upload_authid2);
		assertEquals("已上传", text(screen, R.id.txt_upload_authid2));
		click(screen, R.id.btn_user_center_idcard_submit);
		// With both photos present, "12345" fails the app's own number check, which shows
		// id_wrong.
		assertEquals(app().getString(R.string.id_wrong), toast());
		// The server refuses what the app's looser check lets through; the progress closes.
		type(screen, R.id.edittext_user_center_idcard_number, "x11010519491231002X");
		click(screen, R.id.btn_user_center_idcard_submit);
		settle();
		assertEquals("身份证号格式不正确", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		type(screen, R.id.edittext_user_center_idcard_number, "11010519491231002X");
		click(screen, R.id.btn_user_center_idcard_submit);
		settle();
		// A valid number finishes the screen. The held idcard_auth of 0 is the waiting state that
		// the reopened screen shows below, against -1 for an unsubmitted card in the next test.
		assertTrue(screen.isFinishing());
		assertEquals(0, held().getIdcard_info().getIdcard_auth());

		SessionManager.getInstance().getFunctionRouter().openCheckId();
		screen = settle();
		// Reopened, the screen shows the review state on its submit button, and a further submit
		// only toasts.
		assertEquals("审核等待中", text(screen, R.id.btn_user_center_idcard_submit));
		click(screen, R.id.btn_user_center_idcard_submit);
		assertEquals("正在审核中", toast());
		// Back does not leave directly. It opens a dialog, and only that dialog's leave button
		// finishes the screen.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(100);
		assertFalse(screen.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_idcheck_leave).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void payingForIdVerificationStaysUnpaid() {
		signUp(1);
		Activity screen = open(UserCheckIdPayActivity.class);
		assertEquals("10.0", text(screen, R.id.txt_authpay_discount_amount));
		assertEquals(app().getString(R.string.txt_idauth_pay_forgirl), text(screen, R.id.txt_idauth_pay_tip));
		assertEquals("0", text(screen, R.id.txt_authpay_personnum));
		click(screen, R.id.txt_usercardpay_submit);
		Dialog pay = ShadowDialog.getLatestDialog();
		assertEquals("10.0", ((TextView) pay.findViewById(R.id.txt_total_authpay)).getText().toString());
		// The dialog repeats the same total and preselects the weixin option.
		assertTrue(((RadioButton) pay.findViewById(R.id.radio_pay_weixin)).isChecked());
		pay.findViewById(R.id.btn_pay_ok).performClick();
		settle();
		// No payment goes through, so the screen shows wxpay_fail and stays open, and idcard_auth
		// stays at -1.
		assertEquals(app().getString(R.string.wxpay_fail), toast());
		assertFalse(screen.isFinishing());
		assertEquals(-1, held().getIdcard_info().getIdcard_auth());

		// Back inside a flow goes to the ID screen.
		SessionManager.getInstance().setProcess(new PostLoginProcess());
		// With a process set, the top-left button finishes this screen and opens
		// UserCheckIdActivity.
		click(screen, R.id.btn_top_left);
		assertTrue(screen.isFinishing());
		assertEquals(UserCheckIdActivity.class, settle().getClass());
	}

	@Test
	public void carHouseAndEducationAreSubmittedForReview() throws Exception {
		signUp(1);
		// The three screens share view ids, so one loop takes each through the same steps.
		for (Class<? extends Activity> cls : java.util.List.of(AuthCarActivity.class, AuthHouseActivity.class, AuthEducationActivity.class)) {
			Activity screen = open(cls);
			// Item 1 is picked from the list that this layout opens on every screen.
			click(screen, R.id.layout_choose_education);
			AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
			shadowOf(choice).clickOnItem(1);
			if (cls == AuthHouseActivity.class) {
				// The house screen's second field comes from an action sheet rather than being
				// typed.
				click(screen, R.id.layout_usercenter_college);
				ShadowDialog.getLatestDialog().findViewById(R.id.linear_actionsheet_dialog_ok).performClick();
			} else {
				type(screen, R.id.txt_usercenter_college, "北京某某");
			}
			assertFalse(text(screen, R.id.txt_usercenter_college).isEmpty());
			click(screen, R.id.btn_top_right);
			// The class name in the message tells which screen failed.
			assertEquals(cls.getSimpleName(), "认证资料不完整！", toast());
			photo(screen, R.id.upload_auth_img);
			click(screen, R.id.btn_top_right);
			settle();
			// After the upload, submit succeeds, the hint turns to waiting and a further submit
			// only toasts.
			assertEquals(cls.getSimpleName(), "已提交，请等待审核", toast());
			assertEquals("审核等待中", text(screen, R.id.auth_txt_show_hint));
			click(screen, R.id.btn_top_right);
			assertEquals("正在审核中", toast());
		}
		// All three records read 0 after submission, the same waiting value as the ID card.
		UserDetailP held = held();
		assertEquals(0, held.getCar_info().getCar_auth());
		assertEquals(0, held.getHouse_info().getHouse_auth());
		assertEquals(0, held.getEducation_info().getEducation_auth());
	}

	@Test
	public void aPhoneIsBoundWithTheCodeSent() {
		signUp(1);
		SessionManager.getInstance().getFunctionRouter().openBindPhone();
		Activity screen = settle();
		assertEquals(UserBindPhoneActivity.class, screen.getClass());
		type(screen, R.id.edittext_user_mobileauth_phone, "1380a");
		// The phone field drops the letter.
		assertEquals("1380", text(screen, R.id.edittext_user_mobileauth_phone));
		click(screen, R.id.btn_user_mobileauth_get_verification_num);
		assertEquals(app().getString(R.string.string_user_phone_error), toast());
		// Bind stays disabled while no code has been sent.
		assertFalse(screen.findViewById(R.id.btn_user_mobileauth_center).isEnabled());

		String phone = "13800138000";
		type(screen, R.id.edittext_user_mobileauth_phone, phone);
		// Idles 1000 ms rather than click()'s 300 before the success toast is checked.
		screen.findViewById(R.id.btn_user_mobileauth_get_verification_num).performClick();
		idleFor(1000);
		assertEquals(app().getString(R.string.string_user_phone_success), toast());
		String seconds = app().getString(R.string.seconed);
		// The button counts down from 120 seconds. After one second it reads 119, and after 125
		// more it has passed zero and offers to resend.
		assertEquals("120" + seconds, text(screen, R.id.btn_user_mobileauth_get_verification_num));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("119" + seconds, text(screen, R.id.btn_user_mobileauth_get_verification_num));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
		assertEquals(app().getString(R.string.string_user_bind_phone_widget_reverification),
				text(screen, R.id.btn_user_mobileauth_get_verification_num));

		// Bind without a code is refused first. The code is then taken from the last SMS the
		// server sent to that number.
		click(screen, R.id.btn_top_right);
		assertEquals(app().getString(R.string.no_verification_code_user_bindphone), toast());
		type(screen, R.id.edittext_user_mobileauth_verification, server.lastSms(phone));
		click(screen, R.id.btn_top_right);
		settle();
		assertTrue(screen.isFinishing());
		// Binding updates both the cached current user and the server's record.
		assertEquals(phone, dm.getCurrentUser().getMobile());
		assertEquals(phone, held().getMobile());
	}
}
