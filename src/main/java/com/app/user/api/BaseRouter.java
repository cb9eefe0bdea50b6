package com.app.user.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.controller.AppController;
import com.app.controller.SessionManager;
import com.app.model.AppContext;
import com.app.model.form.BaseModel;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.PushB;

/**
 * Navigation and payment calls shared by the widgets; each app maps the abstract ones to its own
 * screens, and the others lead to those.
 */
public abstract class BaseRouter {

    /**
     * Path of the user agreement page on the API server.
     */
    public static final String AGREEMENT_PATH = "/m/agreement";

    public abstract void openUserPhoto();

    public abstract void openUploadAvatar();

    public abstract void openUserInfo();

    public abstract void openChangeNickname();

    public abstract void openMonologue();

    public abstract void openDetails(ParamForm paramForm);

    public abstract void openChat(ParamForm paramForm);

    public abstract void openLatestContacts();

    public abstract void openHeartMove();

    public abstract void openIndex();

    public abstract void openCheckId();

    public abstract void openTabMessages();

    public abstract void openVisitor();

    public abstract void openFollow();

    public abstract void openFriends();

    public abstract void openFeedback();

    public abstract void openNotice();

    public abstract void openHelp();

    public abstract void openFans();

    public abstract void openShare();

    public abstract void openVip();

    public abstract void openCredit();

    public abstract void openRecharge();

    public abstract void openSettings();

    public abstract void openAbout();

    public abstract void openMobileFare();

    public abstract void openSearch();

    public abstract void openNearby();

    public abstract void openMyPage();

    public abstract void openBlacklist();

    public abstract void openTabHome();

    public abstract void openTabSecond();

    public abstract void openMyFeeds();

    public abstract void openBindPhone();

    public abstract void openBindPhoneAlt();

    public abstract void openWebUrl(String url);

    public abstract void logout();

    public abstract void openProfileByUid(String uid);

    public abstract void openOrders();

    public abstract void openGift();

    public abstract void onProductSelected(String productId);

    public abstract void openWallet();

    public abstract boolean payWithAlipay(String payType, String orderId);

    protected abstract boolean payWithWeixin(String payType, String orderId);

    public abstract boolean payWithUnion(String payType, String orderId);

    protected abstract boolean payWithOther(String payType, String orderId);

    /**
     * Pays the order with the pay type's processor: alipay* with Alipay, weixin* with WeChat,
     * union* with UnionPay, any other type (such as "wxpay") with payWithOther.
     */
    public boolean pay(String payType, String orderId) {
        // Matching is by case-sensitive prefix: "alipay_app" goes to payWithAlipay, "weixin_app"
        // to payWithWeixin, "Alipay" to payWithOther.
        if (payType.startsWith("alipay")) {
            return payWithAlipay(payType, orderId);
        }
        if (payType.startsWith("weixin")) {
            return payWithWeixin(payType, orderId);
        }
        if (payType.startsWith("union")) {
            return payWithUnion(payType, orderId);
        }
        return payWithOther(payType, orderId);
    }

    public abstract void openMain();

    public abstract void onPushReceived(PushB message);

    public AppController getController() {
        // The controller is the SessionManager singleton.
        return SessionManager.getInstance();
    }

    /**
     * Opens the screen from the current one, with the form as its param.
     */
    public void openActivity(Class<? extends Activity> activity, BaseModel form) {
        getController().launch(activity, form, false, -1);
    }

    /**
     * Opens the screen with the URL as its param; a path starting with "/" is taken on the API
     * server.
     */
    public void openActivity(Class<? extends Activity> activity, String url) {
        Activity current = getController().getCurrentActivity();
        // With no current activity the application context is used. Starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK, added below.
        Context context = current != null ? current : AppContext.getInstance().getContext();
        Intent intent = new Intent(context, activity);
        // A path such as "/m/agreement" becomes getApiUrl("/m/agreement"). Full URLs and null pass
        // unchanged.
        intent.putExtra(SessionManager.EXTRA_PARAM, toAbsoluteUrl(url));
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showAgreement() {
        // The path is handed to openWebUrl as is. Whether it is resolved against the API server is
        // up to that method.
        openWebUrl(AGREEMENT_PATH);
    }

    public void openProtocol() {
        showAgreement();
    }

    public void openUrl(String url) {
        openWebUrl(url);
    }

    public void openWebPage(String url) {
        openWebUrl(url);
    }

    /**
     * Opens the page in the phone's browser rather than in the app.
     */
    public void openBrowser(String url) {
        Activity current = getController().getCurrentActivity();
        Context context = current != null ? current : AppContext.getInstance().getContext();
        // ACTION_VIEW lets the system pick the app that opens the URL. A relative path is first
        // resolved on the API server.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(toAbsoluteUrl(url)));
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The page of one hobby category: personality, movie, music, book, food or movement.
     */
    public void toHobbiesPage(String type) {
        // The type is escaped, so a space becomes %20. The path stays relative when it reaches
        // openWebUrl.
        openWebUrl("/m/hobbies?type=" + Uri.encode(type));
    }

    /**
     * These aliases all lead to openDetails with the same form.
     */
    public void openUserDetail(ParamForm form) {
        openDetails(form);
    }

    public void openUserHome(ParamForm form) {
        openDetails(form);
    }

    /**
     * Opens the profile of the user the form names, marked with its follow flag.
     */
    public void followUser(ParamForm form) {
        openDetails(form);
    }

    public void openVipPage() {
        openVip();
    }

    public void openBuyVip() {
        openVip();
    }

    public void showFollowedMe() {
        openHeartMove();
    }

    public void showLookedMe() {
        openVisitor();
    }

    private String toAbsoluteUrl(String url) {
        if (url != null && url.startsWith("/")) {
            return AppContext.getInstance().getApiUrl(url);
        }
        return url;
    }
}
