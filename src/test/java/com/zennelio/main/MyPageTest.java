/*
 * Exercises my page, the album, settings, account and credibility screens in Robolectric, with
 * native graphics so bitmaps can really be created and compressed. Screens are started directly or
 * through the session router. The helpers click and idle, check the screen a tap opens and close
 * it again, or rerun onResume so a screen reloads. Picture requests are answered by hand:
 * answerWithPicture takes the next intent the app started, replies with a bitmap for a camera
 * capture or with a PNG file uri otherwise, submits the crop screen and passes its result back to
 * the host. Server state is checked through dm, for example the album size or a login with the new
 * password.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.app.controller.ApiManager;
import com.app.model.bean.LoginB;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.AlbumsP;
import com.app.model.protocol.UserDetailP;
import com.app.user.api.BaseRouter;
import com.zennelio.main.activity.LoginActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.UserAccountActivity;
import com.zennelio.main.activity.UserBindPhoneActivity;
import com.zennelio.main.activity.UserCheckIdActivity;
import com.zennelio.main.activity.UserCreditActivity;
import com.zennelio.main.activity.UserInfoActivity;
import com.zennelio.main.activity.UserMainActivity;
import com.zennelio.main.activity.UserMonologueActivity;
import com.zennelio.main.activity.UserPhotoActivity;
import com.zennelio.main.activity.UserSettingActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * My page, my album, settings, account, credibility and logout.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageTest extends AppTest {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		// performClick returns false when no click listener ran, so a view that isn't wired up
		// fails the test.
		assertTrue(a.findViewById(id).performClick());
		// A short idle lets the handlers posted by the click run.
		idleFor(50);
	}

	BaseRouter router() {
		return ApiManager.getSessionManager().getRouter();
	}

	/** Opens the screen with the router call and returns it. */
	Activity open(Runnable routerCall, Class<?> screen) {
		routerCall.run();
		Activity a = settle();
		// Fails if the router opened some other screen.
		assertEquals(screen, a.getClass());
		return a;
	}

	/** Taps a view of the screen, checks the screen it opens and closes that again. */
	void opens(Activity a, int id, Class<?> screen) {
		click(a, id);
		Activity opened = settle();
		assertEquals(screen, opened.getClass());
		// Finishing the opened screen leaves `a` on top for the next tap.
		opened.finish();
	}

	static void resume(Activity a) {
		// Calls onResume directly, as on returning to the screen, so it reloads; the idle lets the
		// reload's requests finish.
		new Instrumentation().callActivityOnResume(a);
		idleFor(300);
	}

	File picture() {
		// Reuses the same file in the cache dir on every call and writes a blank 80x60 bitmap as
		// PNG.
		File file = new File(app().getCacheDir(), "picture.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			// A write failure becomes a test failure, not a checked exception.
			throw new AssertionError(e);
		}
		return file;
	}

	/** Answers the camera or gallery request of the screen with a picture, then submits the crop. */
	void answerWithPicture(Activity host) {
		// Takes the next recorded started intent, which has to be the camera or gallery request
		// made by the tap just before.
		Intent request = shadowOf(app()).getNextStartedActivity();
		Intent answer = new Intent();
		// A camera reply carries the bitmap in the "data" extra. Any other request gets the
		// picture file's uri.
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
			answer.putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
		} else {
			answer.setData(Uri.fromFile(picture()));
		}
		// Delivers the answer to the host's onActivityResult for that request.
		shadowOf(host).receiveResult(request, Activity.RESULT_OK, answer);
		// The host then opens a crop screen. Its top-right button sets the result, which is
		// forwarded to the host as if the crop screen had returned it.
		Activity crop = settle();
		click(crop, R.id.btn_top_right);
		shadowOf(host).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	int albumSize() {
		AlbumsP albums = call(cb -> dm.getAlbums(cb));
		// A null album list counts as 0.
		return albums.getAlbums() == null ? 0 : albums.getAlbums().size();
	}

	void addAlbumPhoto() {
		// The explicit type argument lets call's generic result be used directly for getError.
		assertEquals(0, AppTest.<AblumUploadResultP>call(cb -> dm.uploadAlbumImage(picture().getPath(), cb, null)).getError());
	}

	@Test
	public void myPageShowsTheOwnProfileAndOpensItsRows() {
		UserDetailP user = signUp(1);
		// One album photo makes the page read "(1)" photos.
		addAlbumPhoto();
		// Starting from the application context needs FLAG_ACTIVITY_NEW_TASK.
		app().startActivity(new Intent(app(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		settle();
		click(activities.get(0), R.id.btn_main_tab_me);
		Activity me = settle();
		assertEquals(UserMainActivity.class, me.getClass());
		assertEquals(user.getNickname(), text(me, R.id.txt_usermain_nickname));
		assertEquals("ID:" + user.getUid(), text(me, R.id.txt_usermain_userid));
		assertEquals("我的照片  (1)", text(me, R.id.txt_usermain_photocount));
		// No avatar has been uploaded yet, so the status invites an upload.
		assertEquals("上传头像", text(me, R.id.tv_photo_status));

		opens(me, R.id.txt_usermain_editinfo, UserInfoActivity.class);
		opens(me, R.id.img_usermain_photo1, UserPhotoActivity.class);
		opens(me, R.id.rl_usermain_setting, UserSettingActivity.class);
		opens(me, R.id.rl_usermain_tomonologue, UserMonologueActivity.class);
		opens(me, R.id.rl_usermain_phone_nocertify, UserBindPhoneActivity.class);
		opens(me, R.id.rl_usermain_shenfen_nocertify, UserCheckIdActivity.class);
	}

	@Test
	public void aNewAvatarIsUploadedAndShownAsUnderReview() {
		signUp(0);
		app().startActivity(new Intent(app(), UserMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		Activity me = settle();
		click(me, R.id.iv_photo_hint);
		answerWithPicture(me);
		// Polls every 20 ms, for up to 10 s of wall time, until the upload toast appears.
		long end = System.currentTimeMillis() + 10000;
		while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
			idleFor(20);
		}
		assertEquals("头像已上传，等待审核", ShadowToast.getTextOfLatestToast());
		// Back on the page, it shows the profile the server now holds.
		resume(me);
		assertEquals("头像审核中", text(me, R.id.tv_photo_status));
		// The stored avatar now points at the test server.
		assertTrue(dm.getCurrentUser().getAvatar().startsWith(server.baseUrl()));
	}

	@Test
	public void theAlbumAddsFromTheGalleryAndDeletes() {
		signUp(1);
		addAlbumPhoto();
		Activity album = open(router()::openUserPhoto, UserPhotoActivity.class);
		GridView grid = (GridView) album.findViewById(R.id.grid_user_photo);
		// The grid shows the one photo plus one more cell. Tapping position 0 opens the picker.
		assertEquals(2, grid.getAdapter().getCount());

		grid.performItemClick(null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		answerWithPicture(album);
		long end = System.currentTimeMillis() + 10000;
		// Waits until the uploaded photo adds a third cell. The server then holds 2 photos.
		while (grid.getAdapter().getCount() < 3 && System.currentTimeMillis() < end) {
			idleFor(20);
		}
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(2, albumSize());

		grid.performItemClick(null, 1, 1);
		// On the photo at position 1, dialog item 1 deletes it. The loop waits until the grid
		// shrinks back to 2 cells.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		end = System.currentTimeMillis() + 10000;
		while (grid.getAdapter().getCount() > 2 && System.currentTimeMillis() < end) {
			idleFor(20);
		}
		assertEquals(1, albumSize());
	}

	@Test
	public void settingsOpenAccountAndCredibilityAndLogOut() {
		signUp(1);
		Activity settings = open(router()::openSettings, UserSettingActivity.class);
		opens(settings, R.id.layout_setting_account, UserAccountActivity.class);
		opens(settings, R.id.layout_setting_credit, UserCreditActivity.class);
		// Logging out opens the login screen, finishes settings and clears the stored sid.
		click(settings, R.id.btn_setting_logout);
		assertEquals(LoginActivity.class, settle().getClass());
		assertTrue(settings.isFinishing());
		assertEquals("", dm.getCurrentUser().getSid());
	}

	@Test
	public void thePasswordIsChangedAndAShortOneRefused() {
		UserDetailP user = signUp(1);
		Activity settings = open(router()::openSettings, UserSettingActivity.class);
		click(settings, R.id.layout_setting_account);
		Activity account = settle();
		assertEquals(UserAccountActivity.class, account.getClass());
		assertEquals(user.getUid(), text(account, R.id.txt_user_account_login_id));
		opens(account, R.id.layout_user_account_phone, UserBindPhoneActivity.class);

		// A 3-character password is refused with the toast asserted below. "abc123" is accepted,
		// shown on the screen, and then works for a real login.
		changePassword(account, "123");
		assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
		changePassword(account, "abc123");
		assertEquals("abc123", text(account, R.id.txt_user_account_login_pass));
		LoginB login = new LoginB();
		login.userName = user.getUid();
		login.password = "abc123";
		assertEquals(0, AppTest.<UserDetailP>call(cb -> dm.login(login, cb)).getError());
	}

	void changePassword(Activity account, String password) {
		// The reset clears the old toast, so the wait loop below only stops on a toast from this
		// change.
		ShadowToast.reset();
		click(account, R.id.btn_user_account_update_pass);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) dialog.findViewById(R.id.edit_dialog_amend_old_pwd)).setText(dm.getCurrentUser().getPassword());
		((TextView) dialog.findViewById(R.id.edit_dialog_amend_new_pwd)).setText(password);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		long end = System.currentTimeMillis() + 10000;
		while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
			idleFor(20);
		}
	}

	@Test
	public void credibilityShowsTheFiguresOpensEachEntryAndRefreshesOnReturn() {
		signUp(1);
		Activity credit = open(router()::openCredit, UserCreditActivity.class);
		// credit_photo_state is formatted with the album count: 0 here, and 1 after a photo is
		// added and the screen resumes.
		assertEquals(app().getString(R.string.credit_photo_state, 0), text(credit, R.id.txt_settingcredit_post_photo));
		opens(credit, R.id.btn_settingcredit_info, UserInfoActivity.class);
		opens(credit, R.id.btn_settingcredit_bind_mobile, UserBindPhoneActivity.class);
		opens(credit, R.id.btn_settingcredit_identity, UserCheckIdActivity.class);
		opens(credit, R.id.btn_settingcredit_post_photo, UserPhotoActivity.class);
		addAlbumPhoto();
		resume(credit);
		assertEquals(app().getString(R.string.credit_photo_state, 1), text(credit, R.id.txt_settingcredit_post_photo));
	}
}
