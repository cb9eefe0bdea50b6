/*
 * Declares the app's data requests and the locally kept account state that screens and the session
 * read; ApiManager returns UserRemoteRepository as the implementation from each of its getters.
 * Request methods return nothing and report through a ResultCallback, whose parsed reply reaches
 * onResult and whose failure arrives as onResult(null). The three default methods build on other
 * calls: isUserInitialized on getCurrentUser, loadAfterLogin on loadGreetedUids, and
 * onProfileUpdated on the session's AppController, which turns the change into a local broadcast.
 */
package com.app.controller;

import com.app.model.bean.LoginB;
import com.app.model.bean.RegisterB;
import com.app.model.bean.ReportUserB;
import com.app.model.bean.SearchB;
import com.app.model.bean.SendMessageB;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.AbilitiesB;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.AdvP;
import com.app.model.protocol.AlbumsP;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GiftNormalP;
import com.app.model.protocol.GiftUnpackP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.HonestP;
import com.app.model.protocol.MatchMakerResultP;
import com.app.model.protocol.MatchQuestionsP;
import com.app.model.protocol.MessageP;
import com.app.model.protocol.MessageUsersP;
import com.app.model.protocol.PaymentWX;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.ProductOrdersP;
import com.app.model.protocol.PushP;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.VisitorsP;
import com.app.model.protocol.YfQuestionP;
import com.app.model.protocol.Yf_InvateQuetionP;
import com.app.model.protocol.Yf_YuanFensP;
import com.app.model.protocol.bean.CarInfoB;
import com.app.model.protocol.bean.EducationInfoB;
import com.app.model.protocol.bean.HouseInfoB;
import com.app.model.protocol.bean.IdcardInfoB;

import java.util.HashMap;
import java.util.List;

/**
 * The app's account and data requests; ApiManager hands out its one implementation,
 * UserRemoteRepository. The default methods are the steps that callers name and that have no
 * request of their own.
 */
public interface DataManager {

	/**
	 * SessionManager.isLoggedIn answers with this directly.
	 */
	boolean isLoggedIn();

	boolean isPkGotToday();

	boolean isAvatarUploadedToday();

	void clearState();

	/**
	 * The outcome comes only through the callback, and a null argument to onResult means the
	 * request failed, so readers test the reply before using it, as BatchGreetPresenter does by
	 * passing each reply to checkResult first.
	 */
	void login(LoginB loginData, ResultCallback<UserDetailP> callback);

	void onLoginSuccess(UserDetailP user, LoginB loginData);

	/**
	 * SessionManager.hasLoginRecord counts a null list as no record, the same as an empty one.
	 */
	List<UserDetailP> getLocalUsers();

	void deleteLocalUser(UserDetailP user);

	/**
	 * isUserInitialized and SessionManager.getCurrentUser both read this; null means no user is
	 * set.
	 */
	UserDetailP getCurrentUser();

	/**
	 * SessionManager.setLoginState(0) writes the current user back through this after clearing its
	 * sid, which ends the login while the account stays in the login history.
	 */
	void saveCurrentUser(UserDetailP user);

	void saveCurrentUserToDb();

	void getUsersNextPage(UsersP currPage, String fields, ResultCallback<UsersP> callback);

	boolean isGreeted(String uid);

	/**
	 * loadAfterLogin calls this at each session start, before it reports to its callback.
	 */
	void loadGreetedUids();

	void greet(String uid, String src, ResultCallback<GreetP> callback);

	/**
	 * BatchGreetPresenter calls this only with a non-empty list of ticked uids; it toasts any
	 * error_reason in the reply and moves on to the next step only when the error is ErrorNone.
	 */
	void batchGreet(List<String> uids, ResultCallback<GeneralResultP> callback);

	void searchUsers(UsersP currPage, SearchB searchCriteria, ResultCallback<UsersP> callback);

	void getUserDetail(String uid, ResultCallback<UserDetailP> callback);

	void refreshCurrentUser(ResultCallback<Boolean> callback);

	void followUser(String uid, ResultCallback<GeneralResultP> callback);

	void unfollowUser(String uid, ResultCallback<GeneralResultP> callback);

	void blockUser(String uid, ResultCallback<GeneralResultP> callback);

	void reportUser(ReportUserB report, ResultCallback<GeneralResultP> callback);

	void getPaidMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback);

	void getUnpaidMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback);

	void getMyFollowers(FollowersP currPage, ResultCallback<FollowersP> callback);

	void getFollowMeUsers(FollowersP currPage, ResultCallback<FollowersP> callback);

	void getMessages(MessageP currPage, String uid, ResultCallback<MessageP> callback);

	void deleteChat(String uid, String chat_id, ResultCallback<MessageP> callback);

	void getVisitors(VisitorsP currPage, ResultCallback<VisitorsP> callback);

	void getAlbums(ResultCallback<AlbumsP> callback);

	void uploadAlbumImage(String imgPath, ResultCallback<AblumUploadResultP> callback, HttpProgress progress);

	void deleteAlbumImage(String id, ResultCallback<GeneralResultP> callback);

	void uploadAvatar(String imgPath, ResultCallback<AvatarUploadResultP> callback, HttpProgress progress);

	void updateUserProfile(UserDetailP user, ResultCallback<UserDetailP> callback);

	void requestPasswordReset(String pn, ResultCallback<GeneralResultP> callback);

	void requestMobileAuth(String pn, ResultCallback<GeneralResultP> callback);

	void checkMobileVerifyCode(String pn, String code, ResultCallback<GeneralResultP> callback);

	/**
	 * BatchGreetPresenter.start fills the grid from the reply's list only when its error is
	 * ErrorNone and the list is not null; otherwise the grid keeps what it showed.
	 */
	void getPkUsers(ResultCallback<UsersP> callback);

	void sendMessage(SendMessageB message, ResultCallback<SendMessageP> callback);

	void deleteMessage(String uid, ResultCallback<GeneralResultP> callback);

	void ignoreAllMessages(ResultCallback<GeneralResultP> callback);

	void getHonest(ResultCallback<HonestP> callback);

	void changePassword(String newPwd, ResultCallback<GeneralResultP> callback);

	void bindPushClientId(String cid, ResultCallback<GeneralResultP> callback);

	void getPush(ResultCallback<PushP> callback);

	void createProductOrder(String productId, ResultCallback<ProductOrdersP> callback);

	void getPayments(String orderId, String paymentType, ResultCallback<PaymentsP> callback);

	void getWxPayment(String url, String paymentType, ResultCallback<PaymentWX> callback);

	void getOnlineUsers(UsersP currPage, ResultCallback<UsersP> callback);

	void getAbilities(ResultCallback<AbilitiesB> callback);

	void preRegister(RegisterB reg, ResultCallback<UserDetailP> callback);

	void requestRegisterVerifyCode(String pn, ResultCallback<GeneralResultP> callback);

	void mobileRegister(RegisterB reg, ResultCallback<UserDetailP> callback);

	void getMatchQuestions(ResultCallback<MatchQuestionsP> callback);

	void getYfQuestionList(int category_id, boolean nextpage, ResultCallback<YfQuestionP> callback);

	void submitYfQuestions(HashMap<Integer, Integer> map, String invite_message, ResultCallback<YfQuestionP> callback);

	void inviteYfQuestion(String uid, ResultCallback<Yf_InvateQuetionP> callback);

	void submitYfAnswers(String uid, String qid, HashMap<Integer, Integer> map, ResultCallback<Yf_YuanFensP> callback);

	void getYfResult(String uid, String qid, ResultCallback<Yf_YuanFensP> callback);

	void getUserShort(String uids, ResultCallback<UserShortP> callback);

	void notifyPushClick(ResultCallback<GeneralResultP> callback);

	void unpackGift(String chat_id, ResultCallback<GiftUnpackP> callback);

	void getGiftDetail(int gift_id, ResultCallback<GiftNormalP> callback);

	void sendFileMessage(SendMessageB message, HttpProgress httpProgress, ResultCallback<SendMessageP> callback);

	void requestMatchmaker(String uid, ResultCallback<MatchMakerResultP> callback);

	void getSplashAdv(ResultCallback<AdvP> callback);

	void authIdcard(IdcardInfoB infoB, ResultCallback<GeneralResultP> calback, HttpProgress httpProgress);

	void authCar(CarInfoB infoB, ResultCallback<GeneralResultP> callback, HttpProgress progress);

	void authHouse(HouseInfoB infoB, ResultCallback<GeneralResultP> callback, HttpProgress progress);

	void authEducation(EducationInfoB infoB, ResultCallback<GeneralResultP> calback, HttpProgress progress);

	void getAllMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback);

	void getSendMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback);

	void getAuthPayInfo(String sdks, ResultCallback<GeneralResultP> callback);

	void payIdCardAuth(String payment_type, float amount, ResultCallback<PaymentsP> callback);

	default boolean isUserInitialized() {
		// True exactly when getCurrentUser returns a user.
		return getCurrentUser() != null;
	}

	/**
	 * Run once a session starts: loads today's greeted uids, then reports true.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	default void loadAfterLogin(ResultCallback callback) {
		// Runs on the caller's thread and reports right after loadGreetedUids returns, without a
		// request of its own.
		loadGreetedUids();
		// A null callback is allowed; the greeted uids are still loaded.
		if (callback != null) {
			// The callback is raw, so it receives Boolean.TRUE whatever type parameter it was
			// declared with.
			callback.onResult(Boolean.TRUE);
		}
	}

	/**
	 * Tells the screens showing the current user that it changed.
	 */
	default void onProfileUpdated() {
		// SessionManager.getAppController returns the session itself; when no controller comes
		// back nothing is broadcast.
		AppController controller = ApiManager.getSessionManager().getAppController();
		if (controller != null) {
			// The action is the package name plus ".action.USER_UPDATE", sent through
			// LocalBroadcastManager, so only receivers registered inside this app get it.
			controller.sendIntent(new android.content.Intent(controller.getUserUpdateAction()));
		}
	}
}
