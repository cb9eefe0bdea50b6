package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.app.activity.CropActivity;
import com.app.model.AppConfig;
import com.app.model.AppContext;
import com.app.model.bean.RegisterB;
import com.app.model.form.ParamForm;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UsersP;
import com.zennelio.main.activity.BatchGreetActivity;
import com.zennelio.main.activity.ChatActivity;
import com.zennelio.main.activity.LatestContactsActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.MobileRegistActivity;
import com.zennelio.main.activity.RegisterActivity;
import com.zennelio.main.activity.SouyuanActivity;
import com.zennelio.main.activity.UploadavatarActivity;
import com.zennelio.main.activity.UserMainActivity;
import com.zennelio.main.activity.YuanFenActivity;
import com.zennelio.main.yuanfen.AppRouter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * After login or registration: the avatar step, batch greeting and the main screen with its tabs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterLoginTest extends AppTest {

	@Test
	public void aNewRegistrationUploadsAnAvatarGreetsAndReachesTheMainScreen() throws Exception {
		// Two other users for the batch greeting; the grid below expects exactly 2.
		women(2);
		launch();
		Activity register = reach(RegisterActivity.class);
		register.findViewById(R.id.rdobtn_man).performClick();
		register.findViewById(R.id.btn_regist).performClick();
		Activity upload = reach(UploadavatarActivity.class);

		upload.findViewById(R.id.btn_uploadavatar_album).performClick();
		// The gallery answer is a file Uri to the PNG written by picture().
		answer(upload, new Intent().setData(Uri.fromFile(picture())));
		crop(upload);
		Activity mobile = reach(MobileRegistActivity.class);
		assertEquals("头像已上传，等待审核", ShadowToast.getTextOfLatestToast());
		assertFalse(dm.getCurrentUser().getAvatar().isEmpty());
		((EditText) mobile.findViewById(R.id.edittext_mobile_regist_phone)).setText("13800138000");
		mobile.findViewById(R.id.btn_get_verificationNum).performClick();
		// Gives the code request time to reach the stub server before its SMS is read back.
		idleFor(1500);
		((EditText) mobile.findViewById(R.id.edittext_mobile_regist_code)).setText(server.lastSms("13800138000"));
		mobile.findViewById(R.id.btn_mobile_regist_submit).performClick();
		Activity greet = reach(BatchGreetActivity.class);

		GridView grid = greet.findViewById(R.id.gv_widget_batch_greet);
		assertEquals(2, grid.getAdapter().getCount());
		greet.findViewById(R.id.btn_widget_batch_greet_submit).performClick();
		reach(YuanFenActivity.class);
		assertEquals("已向2位用户打招呼", ShadowToast.getTextOfLatestToast());
		assertOnlyMainLeft();
	}

	@Test
	public void aLoginWithoutAvatarSkipsTheAvatarAndTheGreetingToTheMainScreen() throws Exception {
		women(1);
		signUp(1);
		launch();
		reach(UploadavatarActivity.class).findViewById(R.id.btn_uploadavatar_skip).performClick();
		Activity greet = reach(BatchGreetActivity.class);
		// Skipping still counts as today's avatar step, so a restart the same day does not ask
		// again.
		assertTrue(dm.isAvatarUploadedToday());
		greet.findViewById(R.id.btn_top_right).performClick();
		reach(YuanFenActivity.class);
		assertOnlyMainLeft();
		// Skipping greets nobody: the server still offers the user.
		assertEquals(1, AppTest.<UsersP>call(cb -> dm.getPkUsers(cb)).getList().size());

		// A restart the same day reads the saved user and asks for neither again.
		for (Activity activity : activities) {
			activity.finish();
		}
		// Only AppContext is rebuilt; init reads the saved user back.
		AppConfig config = AppContext.getInstance().getAppConfig();
		Field instance = AppContext.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppContext.getInstance().init(app(), config);
		// Only screens started after this point are checked.
		int before = activities.size();
		launch();
		reach(YuanFenActivity.class);
		for (Activity activity : activities.subList(before, activities.size())) {
			assertFalse(activity instanceof UploadavatarActivity || activity instanceof BatchGreetActivity);
		}
	}

	@Test
	public void backDuringAnUploadDropsItsReplyAndClosesTheScreen() {
		signUp(0);
		launch();
		Activity upload = reach(UploadavatarActivity.class);
		upload.findViewById(R.id.iv_uploadavatar).performClick();
		// The camera is chosen through the dialog the avatar tap opens.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera_pop_camera).performClick();
		Bitmap photo = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// A camera answer carries the bitmap in the "data" extra.
		answer(upload, new Intent().putExtra("data", photo));
		crop(upload);
		// Back is pressed while the upload is still in flight.
		upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(upload.isFinishing());
		// The server still takes the photo; its reply no longer moves the flow on.
		long end = System.currentTimeMillis() + 20000;
		// Polls the server for up to 20 s until it has the avatar, so the upload's reply has
		// arrived before the checks.
		while (TextUtils.isEmpty(AppTest.<UserDetailP>call(cb -> dm.getUserDetail("", cb)).getAvatar()) && System.currentTimeMillis() < end) {
			idleFor(200);
		}
		settle();
		// No toast at all: the dropped reply showed nothing.
		assertNull(ShadowToast.getTextOfLatestToast());
		for (Activity a : activities) {
			assertFalse(a instanceof BatchGreetActivity);
		}
	}

	@Test
	public void aFailedGreetingKeepsTheScreenAndSaysWhy() {
		women(1);
		signUp(1);
		// A saved upload time of now makes launch skip the avatar step and go straight to the
		// greeting.
		dm.getCurrentUser().setLastUploadAvatarTime(System.currentTimeMillis());
		dm.saveCurrentUserToDb();
		launch();
		Activity greet = reach(BatchGreetActivity.class);
		// The offered user is greeted elsewhere first, so the server refuses the batch.
		String uid = AppTest.<UsersP>call(cb -> dm.getPkUsers(cb)).getList().get(0).getUid();
		AppTest.<GreetP>call(cb -> dm.greet(uid, "search", cb));
		greet.findViewById(R.id.btn_widget_batch_greet_submit).performClick();
		assertEquals(BatchGreetActivity.class, settle().getClass());
		assertEquals("没有可以打招呼的用户", ShadowToast.getTextOfLatestToast());

		// With the server gone, the request fails with the generic failure text, and the screen
		// stays.
		server.stop();
		greet.findViewById(R.id.btn_widget_batch_greet_submit).performClick();
		assertEquals(BatchGreetActivity.class, settle().getClass());
		assertEquals(app().getString(R.string.error_request_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingAChatWithoutAvatarAsksOnceForOne() {
		ParamForm form = new ParamForm();
		form.setUid(women(1));
		signUp(1);
		AppRouter router = new AppRouter();
		router.openChat(form);
		Activity chat = reach(ChatActivity.class);
		// Leaving the chat without an avatar opens the avatar screen. Skipping it finishes the
		// chat too, leaving nothing on top.
		chat.findViewById(R.id.btn_top_left).performClick();
		reach(UploadavatarActivity.class).findViewById(R.id.btn_uploadavatar_skip).performClick();
		settle();
		assertTrue(chat.isFinishing());
		assertNull(top());

		// The second time nothing asks: back leaves no screen at all.
		router.openChat(form);
		reach(ChatActivity.class).findViewById(R.id.btn_top_left).performClick();
		assertNull(settle());
	}

	@Test
	public void theTabBarAndTheRouterSwitchTabs() {
		signUp(1);
		AppRouter router = new AppRouter();
		router.openMain();
		Activity home = reach(YuanFenActivity.class);
		// The first activity started is the main shell holding the tab bar.
		Activity main = activities.get(0);
		home.findViewById(R.id.btn_main_tab_me).performClick();
		reach(UserMainActivity.class);
		// Switching tabs finishes the previous tab's screen.
		assertTrue(home.isFinishing());
		assertTrue(main.findViewById(R.id.btn_main_tab_me).isSelected());
		router.openTabSecond();
		reach(SouyuanActivity.class);
		router.openTabMessages();
		reach(LatestContactsActivity.class);
		router.openTabHome();
		reach(YuanFenActivity.class);
		// Only the shell and the current tab remain.
		assertEquals(2, activities.stream().filter(a -> !a.isFinishing()).count());
	}

	/** Follows the app (a busy machine may pause it) until the screen is on top. */
	private Activity reach(Class<? extends Activity> screen) {
		// Retries settle for up to 60 s of wall time.
		long end = System.currentTimeMillis() + 60000;
		Activity top = settle();
		while (!screen.isInstance(top) && System.currentTimeMillis() < end) {
			top = settle();
		}
		// On timeout, fails naming the screen that was on top, or null.
		assertEquals(screen, top == null ? null : top.getClass());
		return top;
	}

	/** Starts Robolectric's answer to the camera or gallery intent the screen has just sent. */
	private static void answer(Activity activity, Intent result) {
		Intent sent = shadowOf(app()).getNextStartedActivity();
		shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, result);
	}

	/** Confirms the crop screen the upload screen opened and hands its result back. */
	private void crop(Activity upload) {
		Activity crop = reach(CropActivity.class);
		crop.findViewById(R.id.btn_top_right).performClick();
		// The crop's result code and intent are delivered to the upload screen by hand.
		shadowOf(upload).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	private void assertOnlyMainLeft() {
		for (Activity a : activities) {
			// Allowed to stay: finishing screens, the main shell and the current top.
			assertTrue(a + " is left", a.isFinishing() || a instanceof MainActivity || a == top());
		}
	}

	private File picture() throws Exception {
		// An 80x60 red PNG in the cache dir stands as the picked gallery image.
		Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		File file = new File(app().getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Registers other users with the server without logging in as them; returns the last uid. */
	private String women(int n) {
		String uid = null;
		for (int i = 0; i < n; i++) {
			RegisterB reg = new RegisterB();
			reg.setSex(0);
			reg.setAge(25);
			// preRegister does not log in, so the current user is unchanged.
			uid = AppTest.<UserDetailP>call(cb -> dm.preRegister(reg, cb)).getUid();
		}
		return uid;
	}
}
