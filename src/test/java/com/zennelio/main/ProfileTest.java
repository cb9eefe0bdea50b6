/*
 * Tests the details screen one user sees of another. twoUsers builds the other user's state
 * through the same request methods the app calls (profile fields, seven album uploads and a car
 * verification the server passes), then signs up the viewer; open reaches the screen through the
 * function router. Tests tap views and read toasts, dialogs and view texts. tap and confirmDialog
 * return the activity settled on top, so a test can assert which screen an action led to. The
 * fields her and photo carry the other user and the image path from twoUsers into later steps.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.app.activity.PhotoActivity;
import com.app.controller.SessionManager;
import com.app.model.form.ParamForm;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.CarInfoB;
import com.google.gson.JsonParser;
import com.zennelio.main.activity.AuthCarActivity;
import com.zennelio.main.activity.DetailsActivity;
import com.zennelio.main.activity.MarryInfoActivity;
import com.zennelio.main.activity.UserBindPhoneActivity;
import com.zennelio.main.activity.UserInfoActivity;
import com.zennelio.main.activity.UserreportActivity;
import com.zennelio.main.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Another user's profile: details, greet, follow, block, report, photos, marriage
 * info and mate criteria, the match-maker request and the verification rows.
 */
public class ProfileTest extends AppTest {

	/**
	 * The other user, kept so tests can open her profile by uid after the viewer has signed up.
	 */
	private UserDetailP her;
	/**
	 * Path of the temporary image; every album upload and each car verification reuses it.
	 */
	private String photo;

	/** A woman with a filled profile, seven album photos and a passed car verification; then a man signs up. */
	private UserDetailP twoUsers() throws Exception {
		her = signUp(0);
		UserDetailP edit = dm.getCurrentUser();
		edit.setNickname("小雨");
		edit.setProvince("浙江");
		edit.setHeight("165");
		edit.setWeight("50");
		edit.setEducation("本科");
		edit.setOccupation("教师");
		edit.setDating_goal("结婚");
		edit.setPersonalities("温柔,开朗");
		edit.setQq("12345");
		edit.setPlan_marry_time("一年内");
		edit.setRe_min_age("28");
		edit.setRe_max_age("35");
		// The cast fixes the Request type for the lambda; an error of 0 means the update was
		// taken.
		assertEquals(0, call((Request<UserDetailP>) cb -> dm.updateUserProfile(edit, cb)).getError());
		File png = File.createTempFile("photo", ".png");
		Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		photo = png.getPath();
		// Seven uploads, one more than the grid's six tiles, so the profile shows both the
		// more-photos marker and the count 7.
		for (int i = 0; i < 7; i++) {
			assertEquals(0, call((Request<AblumUploadResultP>) cb -> dm.uploadAlbumImage(photo, cb, null)).getError());
		}
		// Sent while she is current, then passed on the server, so her profile lists one
		// verification row.
		submitCarVerification();
		assertTrue(server.passVerification(her.getUid(), "car"));
		// The last sign-up leaves the viewer as the current user for every test.
		return signUp(1);
	}

	private void submitCarVerification() {
		// Sends a car verification as whoever is current; photo must already be set by twoUsers.
		CarInfoB car = new CarInfoB();
		car.setCar("宝马X5");
		car.setVehicle_brand("宝马");
		car.setFile(photo);
		assertEquals(0, call((Request<GeneralResultP>) cb -> dm.authCar(car, cb, null)).getError());
	}

	/** Opens the profile as the feed, search and pushes do, through the router. */
	private Activity open(String uid) {
		ParamForm form = new ParamForm();
		// The form carries only the uid, and settle must then leave DetailsActivity on top.
		form.setUid(uid);
		SessionManager.getInstance().getFunctionRouter().openDetails(form);
		Activity top = settle();
		assertEquals(DetailsActivity.class, top.getClass());
		return top;
	}

	private Activity tap(Activity activity, int id) {
		// The returned activity is whatever settled on top, which is the same screen when the tap
		// opens nothing.
		assertTrue(activity.findViewById(id).performClick());
		return settle();
	}

	private Activity confirmDialog(String message) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The message view and OK button ids serve several prompts; OK is clicked and the screen
		// it opens is returned.
		assertEquals(message, text(dialog.findViewById(R.id.txt_vipserver_power)));
		dialog.findViewById(R.id.btn_pay_ok).performClick();
		return settle();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Buys VIP on the server's order page; the test marks the order paid and the app reloads its user. */
	private void becomeVip() throws Exception {
		// Orders product 1 with the session id and reads order_id from the JSON reply.
		String reply = http("POST", "/api/orders?product_id=1", dm.getCurrentUser().getSid(), null);
		assertTrue(server.markPaid(JsonParser.parseString(reply).getAsJsonObject().get("order_id").getAsString()));
		assertTrue(call((Request<Boolean>) cb -> dm.refreshCurrentUser(cb)));
	}

	@Test
	public void theProfileLoadsWhenTheScreenOpens() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		assertEquals("小雨", text(details.findViewById(R.id.tv_detais_username)));
		assertEquals("小雨", details.getTitle().toString());
		ViewGroup labels = details.findViewById(R.id.fluidlayout_basic_info);
		// Three basic-info labels appear; the two personality labels come from "温柔,开朗" split on
		// the comma.
		assertEquals(3, labels.getChildCount());
		assertEquals(2, ((ViewGroup) details.findViewById(R.id.fluidlayout_userself_lables)).getChildCount());
		// A viewer without VIP sees every contact masked, even the QQ she filled in.
		assertEquals("QQ:******  手机:******  微信:******", text(details.findViewById(R.id.tv_user_contact_info)));
		assertEquals("我的照片(7)", text(details.findViewById(R.id.tv_details_photos_count)));
		AbsListView grid = details.findViewById(R.id.grid_details_photos);
		// Seven photos but six tiles: the grid shows at most six, while the count text gives the
		// full seven.
		assertEquals(6, grid.getAdapter().getCount());
		AbsListView auths = details.findViewById(R.id.listview_details_auths);
		// Only the passed car verification gives a row.
		assertEquals(1, auths.getAdapter().getCount());
	}

	@Test
	public void greetFollowAndBlockEachShowTheirResult() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		tap(details, R.id.tv_greet);
		assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
		// After a greet the button shows its done text and is disabled.
		assertEquals("已打招呼", text(details.findViewById(R.id.tv_greet)));
		assertFalse(details.findViewById(R.id.tv_greet).isEnabled());

		tap(details, R.id.tv_follow);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已心动", text(details.findViewById(R.id.tv_follow)));
		// Following leaves the block button's text unchanged.
		assertEquals("拉黑", text(details.findViewById(R.id.tv_black_user)));

		tap(details, R.id.tv_black_user);
		assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
		assertEquals("已拉黑", text(details.findViewById(R.id.tv_black_user)));
		details.finish();

		// Opened again, the screen shows what the server and the greet record now hold.
		Activity again = open(her.getUid());
		assertEquals("已打招呼", text(again.findViewById(R.id.tv_greet)));
		assertEquals("已拉黑", text(again.findViewById(R.id.tv_black_user)));
		assertEquals("心动", text(again.findViewById(R.id.tv_follow)));
	}

	@Test
	public void aProfileThatDidNotLoadTakesNoAction() throws Exception {
		UserDetailP me = twoUsers();
		// Logging in as her to block the viewer, then back as the viewer, leaves a profile the
		// server refuses to show.
		dm.onLoginSuccess(her, null);
		assertEquals(0, call((Request<GeneralResultP>) cb -> dm.blockUser(me.getUid(), cb)).getError());
		dm.onLoginSuccess(me, null);

		Activity details = open(her.getUid());
		assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
		// Counted after the refusal toast, so any toast from the taps below would raise the count.
		int toasts = ShadowToast.shownToastCount();
		for (int id : new int[] {R.id.tv_greet, R.id.tv_follow, R.id.tv_black_user, R.id.tv_report_user}) {
			// Each tap must leave the details screen on top.
			assertEquals(details, tap(details, id));
		}
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void aReportNeedsAReasonAndLeadsBackToTheProfile() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		Activity report = tap(details, R.id.tv_report_user);
		assertEquals(UserreportActivity.class, report.getClass());
		tap(report, R.id.btn_wdiget_report_submit);
		assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
		// Submitting with no reason keeps the report screen on top.
		assertEquals(report, top());

		// Checking the first type and typing a text is enough for the submit to close the report
		// and return to the profile.
		RadioGroup types = report.findViewById(R.id.rg_report_type);
		((RadioButton) types.getChildAt(0)).setChecked(true);
		((EditText) report.findViewById(R.id.et_report_content)).setText("骗子");
		assertEquals(details, tap(report, R.id.btn_wdiget_report_submit));
		assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
		assertTrue(report.isFinishing());
	}

	@Test
	public void aTappedPhotoOpensTheAlbumAtThatPhoto() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		AbsListView grid = details.findViewById(R.id.grid_details_photos);
		View sixth = grid.getAdapter().getView(5, null, grid);
		// The sixth tile, index 5, carries the more-photos marker because the album holds more
		// than the grid shows.
		assertEquals(View.VISIBLE, sixth.findViewById(R.id.tv_more_photo).getVisibility());
		View second = grid.getAdapter().getView(1, null, grid);
		// Tapping the second tile, index 1, opens the album at pager item 1, titled with the name
		// and the 1-based position over the total: (2/7).
		second.findViewById(R.id.img_details_photos_photo).performClick();
		Activity photos = settle();
		assertEquals(PhotoActivity.class, photos.getClass());
		assertEquals("小雨 (2/7)", photos.getTitle().toString());
		assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_wdiget_photo_page)).getCurrentItem());
	}

	@Test
	public void marriageInfoOpensOnceTheViewerHasFilledInTheirOwn() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		// The basic-info button first needs the viewer's own basic profile; the screen its OK
		// opens is closed at once.
		tap(details, R.id.btn_more_basicinfo);
		confirmDialog("请先完善基本资料").finish();
		tap(details, R.id.tv_merrys_more_info);
		// The marriage-info row asks the viewer to fill their own marriage info first, with 去完善 on
		// its OK button.
		assertEquals("去完善", text(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_ok)));
		Activity editor = confirmDialog("请先完善婚恋资料");
		assertEquals(UserInfoActivity.class, editor.getClass());
		// The dialog opens the viewer's own editor on the marriage tab; each row gets its first choice.
		ViewGroup rows = editor.findViewById(R.id.layout_marriage_content);
		assertEquals(View.VISIBLE, rows.getVisibility());
		// Each child of the marriage content is a row that opens a picker; choosing position 0
		// returns to the editor.
		for (int i = 0; i < rows.getChildCount(); i++) {
			Activity picker = tap(editor, rows.getChildAt(i).getId());
			assertTrue(((AbsListView) picker.findViewById(R.id.lst_info_char)).performItemClick(null, 0, 0));
			settle();
		}
		// Saving fills the viewer's marriage info, so the same row now opens MarryInfoActivity.
		tap(editor, R.id.btn_top_right);

		Activity marry = tap(details, R.id.tv_merrys_more_info);
		assertEquals(MarryInfoActivity.class, marry.getClass());
		assertEquals("征婚资料", marry.getTitle().toString());
		AbsListView list = marry.findViewById(R.id.listview);
		// The first row shows her planned marriage time set in twoUsers.
		assertEquals("一年内", text(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_content)));
		marry.finish();

		// The mate criteria open once the viewer has given their own, as the editor's mate tab saves them.
		UserDetailP me = dm.getCurrentUser();
		me.setRe_min_age("20");
		me.setRe_max_age("30");
		me.setRe_province("浙江");
		me.setRe_city("杭州");
		me.setRe_income("5000以上");
		me.setRe_min_height("160");
		me.setRe_max_height("175");
		me.setRe_education("本科");
		assertEquals(0, call((Request<UserDetailP>) cb -> dm.updateUserProfile(me, cb)).getError());
		// Reloads the local user after the server update, before the criteria row is tapped.
		assertTrue(call((Request<Boolean>) cb -> dm.refreshCurrentUser(cb)));
		Activity criteria = tap(details, R.id.tv_merry_criteria_infos);
		assertEquals(MarryInfoActivity.class, criteria.getClass());
		assertEquals("择偶条件", criteria.getTitle().toString());
	}

	@Test
	public void theMatchMakerAsksForAPhoneThenForVipThenTakesTheRequest() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		// Without a bound phone the request opens the phone binding screen.
		assertEquals(UserBindPhoneActivity.class, tap(details, R.id.tv_connect_user).getClass());
		top().finish();

		assertEquals(0, call((Request<GeneralResultP>) cb -> dm.requestMobileAuth("13900000001", cb)).getError());
		String code = server.lastSms("13900000001");
		// The phone is bound with the SMS code the server recorded for that number.
		assertEquals(0, call((Request<GeneralResultP>) cb -> dm.checkMobileVerifyCode("13900000001", code, cb)).getError());
		Activity web = tap(details, R.id.tv_connect_user);
		assertEquals(WebActivity.class, web.getClass());
		// With a phone but no VIP, the request opens the server's VIP products page.
		assertEquals(server.baseUrl() + "/m/products?fee_type=vip", web.getIntent().getSerializableExtra(SessionManager.EXTRA_PARAM));
		web.finish();

		becomeVip();
		details = open(her.getUid());
		assertEquals("QQ:12345  手机:null  微信:null", text(details.findViewById(R.id.tv_user_contact_info)));
		assertEquals("在线", text(details.findViewById(R.id.tv_payfor_vip)));
		tap(details, R.id.tv_connect_user);
		// As VIP with a bound phone, the request is taken and the toast confirms it.
		assertEquals("红娘已收到申请，会尽快联系你", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aVerificationRowOpensTheViewersOwnVerificationFirst() throws Exception {
		twoUsers();
		Activity details = open(her.getUid());
		AbsListView auths = details.findViewById(R.id.listview_details_auths);
		// Without a verification of their own, the viewer is asked to verify first, and OK opens
		// the car verification screen.
		auths.getChildAt(0).performClick();
		Activity car = confirmDialog("为了公平与安全，查看对方认证信息需要先认证自己的资料，现在就去认证？");
		assertEquals(AuthCarActivity.class, car.getClass());
		car.finish();
		details.finish();

		// Once the viewer has sent their own car verification, the row shows the other's details.
		submitCarVerification();
		assertTrue(call((Request<Boolean>) cb -> dm.refreshCurrentUser(cb)));
		details = open(her.getUid());
		auths = details.findViewById(R.id.listview_details_auths);
		auths.getChildAt(0).performClick();
		// Model, brand and status are joined with line breaks, and the text shows once the row is
		// tapped.
		assertEquals("宝马X5\n宝马\n车辆已认证", text(auths.getChildAt(0).findViewById(R.id.tv_auth_item_des)));
		assertEquals(View.VISIBLE, auths.getChildAt(0).findViewById(R.id.tv_auth_item_des).getVisibility());
	}
}
