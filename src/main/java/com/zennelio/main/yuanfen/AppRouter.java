/*
 * Maps each BaseRouter navigation request to a screen of this app. Most requests open an activity
 * through openActivity, passing null, a ParamForm, a WheelData form or a URL string. Tab switches
 * send an Intent built from the controller's tab action with a tabIndex extra: 0 from openTabHome,
 * 1 from openTabSecond and 2 from openTabMessages. Web pages go through openWebUrl to WebActivity
 * with a server-relative path. Payment requests hand the current activity, pay type and order id
 * to PayProcessor or WxPayManager and return their result.
 */
package com.zennelio.main.yuanfen;

import android.content.Context;
import android.content.Intent;

import com.app.activity.base.BasePresenter;
import com.app.infowidget.WheelData;
import com.app.model.AppContext;
import com.app.pay.AlipayProcessor;
import com.app.pay.PayProcessor;
import com.app.controller.SessionManager;
import com.app.model.form.BaseModel;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.PushB;
import com.app.ui.BaseActivity;
import com.app.user.api.BaseRouter;
import com.app.util.AppLog;
import com.app.wxpay.WxPayManager;
import com.zennelio.main.R;
import com.zennelio.main.activity.ChatActivity;
import com.zennelio.main.activity.DetailsActivity;
import com.zennelio.main.activity.HeartMoveActivity;
import com.zennelio.main.activity.LatestContactsActivity;
import com.zennelio.main.activity.LoginActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.UploadavatarActivity;
import com.zennelio.main.activity.UserBindPhoneActivity;
import com.zennelio.main.activity.UserChangeNicknameActivity;
import com.zennelio.main.activity.UserCheckIdActivity;
import com.zennelio.main.activity.UserCreditActivity;
import com.zennelio.main.activity.UserInfoActivity;
import com.zennelio.main.activity.UserInfoCharActivity;
import com.zennelio.main.activity.UserMonologueActivity;
import com.zennelio.main.activity.UserPhotoActivity;
import com.zennelio.main.activity.UserSettingActivity;
import com.zennelio.main.activity.VisitorActivity;
import com.zennelio.main.activity.WebActivity;

public class AppRouter extends BaseRouter {

    /**
     * 打开我的相册
     */
    @Override
    public void openUserPhoto() {
		// The (BaseModel) null cast selects the openActivity overload taking a BaseModel, since
		// openActivity also has a String overload used by openWebUrl.
		openActivity(UserPhotoActivity.class, (BaseModel) null);
    }


    /**
     * 打开上传头像
     */
    @Override
    public void openUploadAvatar() {
		openActivity(UploadavatarActivity.class, (BaseModel) null);
    }

    /**
     * 打开我的资料
     */
    @Override
    public void openUserInfo() {
		openActivity(UserInfoActivity.class, (BaseModel) null);
    }
    /**
     * 打开修改昵称页
     */
    @Override
    public void openChangeNickname() {
		openActivity(UserChangeNicknameActivity.class, (BaseModel) null);
    }

    /**
     * One interest category (personality, movie, music, book, food or movement): its choices
     * (array hobbies_<type>) in the choice list; HobbiesPresenter saves the pick.
     */
    @Override
    public void toHobbiesPage(String type) {
        Context context = AppContext.getInstance().getContext();
        // The type is stored in BasePresenter.TempStore under the key "hobbies type" before
        // opening. The WheelData form itself carries only type "1", a title and the values.
        BasePresenter.TempStore.shared().put("hobbies type", type);
        WheelData form = new WheelData();
        form.setType("1");
        form.setTitle(context.getString(R.string.hobbies_title));
        // The array is found by name at runtime: type "music" resolves to the array resource
        // hobbies_music. getIdentifier returns 0 for an unknown name, and getStringArray then
        // throws Resources.NotFoundException.
        form.setValues(context.getResources().getStringArray(
                context.getResources().getIdentifier("hobbies_" + type, "array", context.getPackageName())));
        openActivity(UserInfoCharActivity.class, form);
    }

    /**
     * 编辑独白页面
     */
    @Override
    public void openMonologue() {
        openActivity(UserMonologueActivity.class, (BaseModel) null);
    }


    /**
     * 个人详情页
     */
    @Override
    public void openDetails(ParamForm paramForm) {
		openActivity(DetailsActivity.class, paramForm);
    }

    /**
     * 聊天界面
     */
    @Override
    public void openChat(ParamForm paramForm) {
		openActivity(ChatActivity.class, paramForm);
    }

    
    /**
     * 最近联系人
     */
    @Override
    public void openLatestContacts() {
    	openActivity(LatestContactsActivity.class, (BaseModel) null);
    }

    @Override
    public void openHeartMove() {
		openActivity(HeartMoveActivity.class, (BaseModel) null);
    }

    @Override
    public void openIndex() {

    }


    /**
     * 实名认证
     */
    @Override
    public void openCheckId() {
        openActivity(UserCheckIdActivity.class, (BaseModel) null);
    }
    
    
    @Override
    public void openTabMessages() {
        // The tab host is reached by sending an Intent with the controller's tab action through
        // sendIntent, not by starting an activity.
        Intent intent = new Intent(getController().getTabAction());
        intent.putExtra("tabIndex", 2);
        getController().sendIntent(intent);
    }

    /**
     * 访客
     */
    @Override
    public void openVisitor() {
        openActivity(VisitorActivity.class, (BaseModel) null);
    }

    @Override
    public void openFollow() {

    }

    @Override
    public void openFriends() {


    }

    @Override
    public void openFeedback() {

    }


    @Override
    public void openNotice() {

    }

    @Override
    public void openHelp() {

    }


    @Override
    public void openFans() {

    }


    @Override
    public void openShare() {

    }

    @Override
    public void openVip() {
        // The VIP purchase screen is the server's product page for VIP, with the user's session.
        openWebUrl("/m/products?fee_type=vip&sid=" + AppContext.getInstance().getCurrentUser().getSid());
    }


    @Override
    public void openCredit() {
        openActivity(UserCreditActivity.class, (BaseModel) null);
    }

    @Override
    public void openRecharge() {

    }
    
    @Override
    public void openSettings() {
        openActivity(UserSettingActivity.class, (BaseModel) null);
    }

    @Override
    public void openAbout() {

    }

    @Override
    public void openMobileFare() {
        // A relative path, passed unchanged by openWebUrl to WebActivity.
        openWebUrl("/m/advertisements/mobile_fare");
    }


    @Override
    public void openSearch() {

    }

    @Override
    public void openNearby() {

    }

    @Override
    public void openMyPage() {

    }


    @Override
    public void openBlacklist() {

    }

    @Override
    public void openTabHome() {

        Intent intent = new Intent(getController().getTabAction());
        intent.putExtra("tabIndex", 0);
        getController().sendIntent(intent);

    }

    @Override
    public void openTabSecond() {
        Intent intent = new Intent(getController().getTabAction());
        intent.putExtra("tabIndex", 1);
        getController().sendIntent(intent);
    }

    @Override
    public void openMyFeeds() {

    }


    @Override
    public void openBindPhone() {
        openActivity(UserBindPhoneActivity.class, (BaseModel) null);
    }

    @Override
    public void openBindPhoneAlt() {
        // Opens the same UserBindPhoneActivity as openBindPhone, also with no form.
        openActivity(UserBindPhoneActivity.class, (BaseModel) null);
    }


    /**
     * 打开网页
     */
    @Override
    public void openWebUrl(String url) {
        openActivity(WebActivity.class, url);
    }

    @Override
	public void logout() {
		// The login screen is launched before the login state is set to 0 and the SessionManager
		// is cleared. The log line records only the current time in milliseconds, and System.gc
		// only requests a collection.
		getController().launch(LoginActivity.class, null, true, -1);
		getController().setLoginState(0);
		SessionManager.getInstance().clear();
		AppLog.debug("Router", System.currentTimeMillis() + "");
		System.gc();
	}

    @Override
    public void openProfileByUid(String uid) {
    }



    @Override
    public void openOrders() {
    }


    @Override
    public void openGift() {

    }

    @Override
    public void onProductSelected(String productId) {

    }

    @Override
    public void openWallet() {


    }

    @Override
    public boolean payWithAlipay(String payType, String orderId) {
        // The current activity is cast to BaseActivity, so it must be one or a ClassCastException
        // is thrown.
        return PayProcessor.getInstance().pay((BaseActivity) getController().getCurrentActivity(), payType, orderId);
    }

    @Override
    protected boolean payWithWeixin(String payType, String orderId) {
		// The order id goes as a query string, so orderId 42 becomes "?order_id=42".
		return WxPayManager.getInstance().startPay((BaseActivity) getController().getCurrentActivity(), payType, "?order_id=" + orderId);
    }

    @Override
    public boolean payWithUnion(String payType, String orderId) {
			// payWithUnion always returns false without starting any payment.
			return false;
    }

    @Override
    protected boolean payWithOther(String payType, String orderId) {
        // Other pay types take the same WxPayManager path and query string as payWithWeixin.
        return WxPayManager.getInstance().startPay((BaseActivity) getController().getCurrentActivity(), payType, "?order_id=" + orderId);
    }


    /**
     * 打开主界面
     */
    @Override
    public void openMain() {

        // Launched with the same arguments that logout uses for LoginActivity.
        getController().launch(MainActivity.class, null, true, -1);

    }

    /**
     * 接收到通知
     */
    @Override
    public void onPushReceived(PushB message) {

    }
}
