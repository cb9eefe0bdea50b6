/*
 * Implements the DataManager contract as one shared object that turns app requests into HTTP calls
 * through HTTPCaller. Each call builds its URL from AppContext.getApiUrl, sends the AppContext
 * headers, and hands the typed response to a ResultCallback asynchronously. Paged list calls work
 * out the next page from the page object of the previous response. Greeting calls parse the JSON
 * themselves with Gson, add each greeted uid to an in-memory set loaded from DaoManager, and post
 * their results through a Handler. The current user is read from AppContext, and saving it writes
 * both AppContext and DaoManager.
 */
package com.app.user.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.app.model.bean.LoginB;
import com.app.model.bean.RegisterB;
import com.app.model.bean.ReportUserB;
import com.app.model.bean.SearchB;
import com.app.model.bean.SendMessageB;
import com.app.model.dao.DaoManager;
import com.app.model.dao.bean.GreetB;
import com.app.model.net.HTTPCaller;
import com.app.model.net.Header;
import com.app.model.net.HttpProgress;
import com.app.model.net.HttpResponseHandler;
import com.app.model.net.NameValuePair;
import com.app.model.protocol.AbilitiesB;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.AdvP;
import com.app.model.protocol.AlbumsP;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.BaseProtocol;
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
import com.app.util.AppLog;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * The only state kept between requests is greetedUids and yuanfenPage. Each request reads the API
 * URL, headers and current user from AppContext at call time, so changes there apply to the next
 * call.
 */
public class UserRemoteRepository implements DataManager {

    /**
     * Created by the first getInstance call and then returned to every later caller.
     */
    private static UserRemoteRepository instance = null;
    /**
     * Holds the uids the current user has greeted, as returned by DaoManager.getGreetsToday plus
     * any greets added since. Null means not loaded yet, which makes isGreeted and addGreet call
     * loadGreetedUids first.
     */
    private Set<String> greetedUids = null;
    /**
     * Built once in the constructor and used only by greet and batchGreet, which parse response
     * bodies themselves instead of using the typed HTTPCaller calls.
     */
    private Gson gson = null;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates it. This one is built
     * with the singleton, so the callbacks of greet and batchGreet run on the looper thread of
     * whichever thread first called getInstance, not on the thread that produced the response.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // postResult is the only code that sends to this handler, so msg.obj is always a
            // ResultHolder.
            ResultHolder data = (ResultHolder) msg.obj;
            data.deliver();
        }
    };

    /**
     * Page counter for getYfQuestionList, shared by all categories. It starts at 1 and only
     * getYfQuestionList changes it.
     */
    int yuanfenPage = 1;

    /**
     * Private so that getInstance is the only way to obtain the object. This also means the
     * handler field is initialised on the thread making that first call.
     */
    private UserRemoteRepository() {
        gson = new Gson();
    }

    /**
     * 获取实例
     */
    public static UserRemoteRepository getInstance() {
        // Lazy creation on the first call. Every caller after that shares the same greetedUids,
        // yuanfenPage and handler.
        if (instance == null) {
            instance = new UserRemoteRepository();
        }
        return instance;
    }

    /**
     * True only if DaoManager holds at least one stored user and AppContext has a current user
     * with a non-empty sid. getLocalUsers is called twice, so the database is read twice per
     * check.
     */
    @Override
    public boolean isLoggedIn() {
        if (getLocalUsers() != null && getLocalUsers().size() > 0 && AppContext.getInstance().getCurrentUser() != null
                && !TextUtils.isEmpty(AppContext.getInstance().getCurrentUser().getSid())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs a current user, because getCurrentUser is dereferenced without a check. The stored
     * timestamp is compared with now by local calendar day in isSameDay.
     */
    @Override
    public boolean isPkGotToday() {
        return isSameDay(getCurrentUser().getLastGotPKTime());
    }

    /**
     * Same day test as isPkGotToday, applied to the last avatar upload time. It also needs a
     * current user.
     */
    @Override
    public boolean isAvatarUploadedToday() {
        return isSameDay(getCurrentUser().getLastUploadAvatarTime());
    }

    /**
     * Turns each millisecond time into a day number by adding the zone offset that applies at that
     * instant and dividing by 86,400,000. For example, in a +8h zone a time of 86,000,000 ms
     * becomes (86,000,000 + 28,800,000) / 86,400,000 = 1, which is local day 1 even though it is
     * still UTC day 0. A time of 0, such as an unset timestamp, only matches when today is that
     * same local day.
     */
    private boolean isSameDay(long time) {
        boolean result = false;
        // Days of the device's time zone, as the day's greets are counted (DaoManager.getGreetsToday).
        long day = (time + TimeZone.getDefault().getOffset(time)) / (24 * 60 * 60 * 1000);
        long now = System.currentTimeMillis();
        // Now gets its own offset, so a daylight-saving change between the two instants is handled
        // separately for each value.
        long nowDay = (now + TimeZone.getDefault().getOffset(now)) / (24 * 60 * 60 * 1000);
        if (day == nowDay) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void clearState() {

    }

    /**
     * Sends the credentials as form fields and leaves the result to the callback. It stores
     * nothing itself: the caller must call onLoginSuccess to save the user and settings.
     */
    @Override
    public void login(LoginB loginData, ResultCallback<UserDetailP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/login");

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("login_name", loginData.userName));
        postParam.add(new NameValuePair("password", loginData.password));
        HTTPCaller.Instance().post(UserDetailP.class, "login", url, AppContext.getInstance().getHeaders(), postParam,
                callback);
    }

    /**
     * Stores the last uid first, then the login preferences when loginData is given. With a null
     * loginData the settings and password are left unchanged. The password is copied into user
     * before saveCurrentUser, so the saved record carries it. AppContext.onLogin runs before the
     * user is saved, and loadAfterLogin runs last, once the new user is in place.
     */
    @Override
    public void onLoginSuccess(UserDetailP user, LoginB loginData) {
        AppContext.getInstance().getSettings().setLastUid(user.getUid());
        if (loginData != null) {
            AppContext.getInstance().getSettings().setAutoLogin(loginData.autoLogin);
            AppContext.getInstance().getSettings().setSavePassword(loginData.savePassword);
            // Set on the object that saveCurrentUser writes next. Moving this below that call
            // would store the user without a password.
            user.setPassword(loginData.password);
            AppContext.getInstance().saveSettings();
        }
        AppContext.getInstance().onLogin();
        saveCurrentUser(user);
        ApiManager.getInstance().loadAfterLogin(null);
    }

    /**
     * Reads straight from DaoManager on every call, with no caching here. isLoggedIn depends on
     * this list being non-empty.
     */
    @Override
    public List<UserDetailP> getLocalUsers() {
        return DaoManager.Instance().getUsers();
    }

    @Override
    public void deleteLocalUser(UserDetailP user) {
        DaoManager.Instance().deleteUser(user);
    }

    /**
     * Returns the AppContext user, which may be null before login. Several methods here
     * dereference it without a check.
     */
    @Override
    public UserDetailP getCurrentUser() {
        return AppContext.getInstance().getCurrentUser();
    }

    /**
     * Sets the in-memory user first and then creates or updates the database row. Callers that
     * pass null reach both AppContext and DaoManager with null.
     */
    @Override
    public void saveCurrentUser(UserDetailP user) {
        AppContext.getInstance().setCurrentUser(user);
        DaoManager.Instance().createOrUpdateUser(user);
    }

    /** Saves the current user where the next start reads it (preferences) and in the database. */
    @Override
    public void saveCurrentUserToDb() {
        // Passes the in-memory user back through saveCurrentUser, so the same object is set again
        // and written with createOrUpdateUser.
        saveCurrentUser(AppContext.getInstance().getCurrentUser());
    }

    /**
     * Asks for the page after currPage, 60 users per page. For example, current page 2 of 5 gives
     * page=3. When the last page has been reached (5 of 5), or currPage is null, it asks for page
     * 1 again, so paging wraps around rather than stopping.
     */
    @Override
    public void getUsersNextPage(UsersP currPage, final String fields,
                                 ResultCallback<UsersP> callback) {
        int pageCurrent = 1;
        int pageSize = 60;
        if (currPage != null) {
            if (currPage.getCurrent_page() < currPage.getTotal_pages()) {
                pageCurrent = currPage.getCurrent_page() + 1;
            }
        }
        String url = AppContext.getInstance().getApiUrl("/api/users/");
        String param = String.format("?page=%d&per_page=%d", pageCurrent, pageSize);
        url += param;
        // fields goes into the URL unencoded, so the caller must pass URL-safe text such as
        // comma-separated names.
        if (!TextUtils.isEmpty(fields)) {
            url += "&fields=" + fields;
        }

        // The province filter comes from the current user's re_province, not from an argument. It
        // is added only when a current user exists and the value is non-empty.
        if (AppContext.getInstance().getCurrentUser() != null
                && !TextUtils.isEmpty(AppContext.getInstance().getCurrentUser().getRe_province())) {
            // The one-argument URLEncoder.encode uses the platform's default charset, whereas
            // searchUsers names UTF-8 explicitly.
            url += "&province=" + URLEncoder.encode(AppContext.getInstance().getCurrentUser().getRe_province());
        }
        HTTPCaller.Instance().get(UsersP.class, "getUsersNextPage", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * Loads the set on first use. If there is no current user, loadGreetedUids leaves the set null
     * and the answer is false.
     */
    @Override
    public boolean isGreeted(String uid) {
        boolean result = false;
        if (greetedUids == null) {
            loadGreetedUids();
        }
        if (greetedUids != null && greetedUids.contains(uid)) {
            result = true;
        }
        return result;
    }

    /**
     * Does nothing without a current user with a non-empty uid, so an earlier user's set is kept
     * in that case. Otherwise the set is reused and emptied before the DaoManager rows are copied
     * in, so uids from a previous load do not remain.
     */
    @Override
    public void loadGreetedUids() {
        if (getCurrentUser() != null && !TextUtils.isEmpty(getCurrentUser().getUid())) {
            if (greetedUids == null) {
                greetedUids = new HashSet<String>();
            } else {
                greetedUids.clear();
            }
            List<GreetB> greets = DaoManager.Instance()
                    .getGreetsToday(getCurrentUser().getUid());
            if (greets != null) {
                for (GreetB greet : greets) {
                    greetedUids.add(greet.getUid());
                }
                greets.clear();
            }
        }
    }

    /**
     * Updates the in-memory set and adds a database row for the current user and the target uid.
     * If there is no current user, the set stays null or getCurrentUser() is null, the resulting
     * exception is caught, and the method returns false without recording anything.
     */
    private boolean addGreet(String uid) {
        boolean result = false;

        try {
            if (greetedUids == null) {
                loadGreetedUids();
            }
            greetedUids.add(uid);
            DaoManager.Instance().addGreet(new GreetB(getCurrentUser().getUid(), uid));
            result = true;
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Posts to the ring endpoint with a raw response handler instead of a typed call. This lets a
     * successful response record the greet locally before the callback runs. src is sent only when
     * it is non-empty.
     */
    @Override
    public void greet(final String uid, final String src, final ResultCallback<GreetP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages/ring");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("uid", uid));
        if (!TextUtils.isEmpty(src)) {
            postParam.add(new NameValuePair("src", src));
        }
        HTTPCaller.Instance().post(url, AppContext.getInstance().getHeaders(), postParam, new HttpResponseHandler() {

            // A transport failure goes through failCallback, which delivers onResult(null) on the
            // handler thread.
            @Override
            public void onFailure(int status, byte[] data) {
                super.onFailure(status, data);
                failCallback(callback);
            }

            @Override
            public void onSuccess(int status, Header[] header, byte[] data) {
                try {
                    // The body is decoded as UTF-8 and parsed with Gson. An empty or malformed
                    // body leads to a null or an exception, and the catch below then reports
                    // failure.
                    String str = new String(data, "utf-8");
                    if (AppLog.debug) {
                        AppLog.log("Great Http:" + status + " " + str);
                    }
                    GreetP base = gson.fromJson(str, GreetP.class);

                    // Only an ErrorNone response marks the uid as greeted, so server-side
                    // rejections do not affect isGreeted.
                    if (base.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                        addGreet(uid);
                    }
                    // The uid is attached to the parsed result so the callback knows which user
                    // the response belongs to, even when several greets are in flight.
                    base.setUid(uid);
                    // Delivered through the handler with status, parsed object and raw body.
                    // ResultHolder.deliver therefore calls onResponse, because base is non-null
                    // here.
                    postResult(status, base, data, callback);
                } catch (Exception ex) {
                    failCallback(callback);
                }
            }
        });
    }

    /**
     * Sends all uids in one request. On an ErrorNone response every listed uid is recorded locally
     * with addGreet, and the response is delivered through the same handler path as greet.
     */
    @Override
    public void batchGreet(final List<String> uids, final ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages/batch_ring");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        StringBuffer sb = new StringBuffer();
        // Joins the uids with commas, so ["7","9"] becomes "7,9". The list must not be null.
        for (int i = 0; i < uids.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }

            sb.append(uids.get(i));
        }

        // With an empty list the uids field is left out entirely and the request is sent without
        // it.
        if (sb.length() > 0) {
            postParam.add(new NameValuePair("uids", sb.toString()));
        }
        HTTPCaller.Instance().post(url, AppContext.getInstance().getHeaders(), postParam, new HttpResponseHandler() {

            @Override
            public void onFailure(int status, byte[] data) {
                super.onFailure(status, data);
                failCallback(callback);
            }

            @Override
            public void onSuccess(int status, Header[] header, byte[] data) {
                try {
                    String str = new String(data, "utf-8");
                    if (AppLog.debug) {
                        AppLog.log("Great Http:" + status + " " + str);
                    }
                    GeneralResultP base = gson.fromJson(str, GeneralResultP.class);

                    if (base.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                        // Iterates the same list captured at call time. If the caller changes that
                        // list before the response arrives, the changed contents are what get
                        // recorded.
                        for (int i = 0; i < uids.size(); i++) {
                            addGreet(uids.get(i));
                        }
                    }
                    postResult(status, base, data, callback);
                } catch (Exception ex) {
                    failCallback(callback);
                }
            }
        });
    }

    /**
     * Uses the same page rule as getUsersNextPage: next page, or page 1 again after the last, 60
     * per page. All criteria are sent in the GET query string, not a body.
     */
    @Override
    public void searchUsers(UsersP currPage, SearchB searchCriteria,
                            ResultCallback<UsersP> callback) {
        int pageCurrent = 1;
        int pageSize = 60;
        if (currPage != null) {
            if (currPage.getCurrent_page() < currPage.getTotal_pages()) {
                pageCurrent = currPage.getCurrent_page() + 1;
            }
        }

        // Stays null when searchCriteria is null, so the request then carries only page and
        // per_page.
        List<NameValuePair> postParam = null;
        if (searchCriteria != null) {
            postParam = new ArrayList<NameValuePair>();

            // Numeric criteria of zero or less are treated as unset and left out. For example,
            // minAge 20 with maxAge 0 gives only min_age=20.
            if (searchCriteria.getMinHeight() > 0) {
                postParam.add(new NameValuePair("min_height", Integer.toString(searchCriteria
                        .getMinHeight())));
            }
            if (searchCriteria.getMaxHeight() > 0) {
                postParam.add(new NameValuePair("max_height", Integer.toString(searchCriteria
                        .getMaxHeight())));
            }
            if (searchCriteria.getMinAge() > 0) {
                postParam.add(new NameValuePair("min_age", Integer.toString(searchCriteria
                        .getMinAge())));
            }
            if (searchCriteria.getMaxAge() > 0) {
                postParam.add(new NameValuePair("max_age", Integer.toString(searchCriteria
                        .getMaxAge())));
            }
            if (searchCriteria.getMinIncome() > 0) {
                postParam.add(new NameValuePair("min_income", Integer.toString(searchCriteria
                        .getMinIncome())));
            }
            // Text criteria are sent only when non-empty. getProvince() is sent under the name
            // province_id.
            if (!TextUtils.isEmpty(searchCriteria.getProvince())) {
                postParam.add(new NameValuePair("province_id", searchCriteria.getProvince()));
            }

            if (!TextUtils.isEmpty(searchCriteria.getFields())) {
                postParam.add(new NameValuePair("fields", searchCriteria.getFields()));
            }

            if (!TextUtils.isEmpty(searchCriteria.getMin_education())) {
                postParam.add(new NameValuePair("min_education", searchCriteria.getMin_education()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getCar())) {
                postParam.add(new NameValuePair("car", searchCriteria.getCar()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getHouse())) {
                postParam.add(new NameValuePair("house", searchCriteria.getHouse()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getMarriage())) {
                postParam.add(new NameValuePair("marriage", searchCriteria.getMarriage()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getDating_goal())) {
                postParam.add(new NameValuePair("dating_goal", searchCriteria.getDating_goal()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getDrink())) {
                postParam.add(new NameValuePair("drink", searchCriteria.getDrink()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getSmoke())) {
                postParam.add(new NameValuePair("smoke", searchCriteria.getSmoke()));
            }
            if (!TextUtils.isEmpty(searchCriteria.getAnnual_income())) {
                postParam.add(new NameValuePair("annual_income", searchCriteria.getAnnual_income()));
            }
        }
        String url = AppContext.getInstance().getApiUrl("/api/users/search");
        String param = String.format("?page=%d&per_page=%d", pageCurrent, pageSize);
        url += param;
        // Each pair becomes &name=value with the value UTF-8 encoded. For example, min_age 20 on
        // page 1 gives "?page=1&per_page=60&min_age=20".
        if (postParam != null && postParam.size() > 0) {
            for (int i = 0; i < postParam.size(); i++) {
                try {
                    NameValuePair nameValuePair = postParam.get(i);
                    if (i == (postParam.size() - 1)) {
                        url += "&" + nameValuePair.getName() + "="
                                + URLEncoder.encode(nameValuePair.getValue(), "utf-8");
                    } else {
                        url += "&" + nameValuePair.getName() + "="
                                + URLEncoder.encode(nameValuePair.getValue(), "utf-8");
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }
        HTTPCaller.Instance().get(UsersP.class, "getSearchUsersNextPage", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * Always asks for the plain profile, without the random flag.
     */
    @Override
    public void getUserDetail(String uid, ResultCallback<UserDetailP> callback) {
        requestUserDetail(uid, false, callback);
    }

    /**
     * Passes an empty uid, so the URL ends in "uid=" with no value. A non-null profile replaces
     * the current user in memory and in the database and reports true. A null result reports false
     * and leaves the stored user unchanged.
     */
    @Override
    public void refreshCurrentUser(final ResultCallback<Boolean> callback) {
        getUserDetail("", new ResultCallback<UserDetailP>() {

            @Override
            public void onResult(UserDetailP obj) {
                if (obj != null) {
                    saveCurrentUser(obj);
                    AppLog.info("setUserDetails==", obj.isVip() + "");
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * uid is appended without encoding, so it must already be URL-safe. random adds random=1. The
     * response is parsed as UserDetailP.
     */
    private void requestUserDetail(String uid, boolean random, ResultCallback<UserDetailP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/profile?uid=");
        url += uid;
        if (random) {
            url += "&random=1";
        }
        HTTPCaller.Instance().get(UserDetailP.class, "getUserDetails", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Following is a form POST of the uid to /api/followers. unfollowUser undoes it with a DELETE
     * on /api/followers/{uid}.
     */
    @Override
    public void followUser(String uid, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/followers");
        List<NameValuePair> parms = new ArrayList<NameValuePair>();
        parms.add(new NameValuePair("uid", uid));
        postGeneralResult(url, parms, callback);
    }

    /**
     * The uid becomes a path segment without encoding.
     */
    @Override
    public void unfollowUser(String uid, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/followers");
        url += "/" + uid;
        deleteRequest(url, callback);
    }

    /**
     * Same form POST shape as followUser, sent to the blacks endpoint.
     */
    @Override
    public void blockUser(String uid, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/blacks");
        List<NameValuePair> parms = new ArrayList<NameValuePair>();
        parms.add(new NameValuePair("uid", uid));
        postGeneralResult(url, parms, callback);
    }

    /**
     * type and content are sent only when non-empty. mobile and uid are always added, even when
     * null or empty.
     */
    @Override
    public void reportUser(ReportUserB report, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/complain");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        if (!TextUtils.isEmpty(report.getType())) {
            postParam.add(new NameValuePair("type", report.getType()));
        }
        if (!TextUtils.isEmpty(report.getContent())) {
            postParam.add(new NameValuePair("content", report.getContent()));
        }
        postParam.add(new NameValuePair("mobile", report.getMobile()));
        postParam.add(new NameValuePair("uid", report.getUid()));
        postGeneralResult(url, postParam, callback);
    }

    /**
     * Default request is page 1 of 100. On the last page (current equals total) it returns without
     * a request and without calling the callback, so a caller waiting on it gets nothing.
     * Otherwise it asks for the next page with the previous per_page, for example page 2 of 3 with
     * per_page 100 gives page=3.
     */
    @Override
    public void getPaidMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");
        int pageSize = 100;
        int page = 1;
        if (currPage != null) {
            // Only exact equality stops the paging. A response whose current page is past its
            // total would still lead to a request for the page after it.
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }

        // The global paidMessagesOnly setting decides whether paid=1 is added. When it is off,
        // this method returns every message user, like getAllMessageUsers.
        if (AppContext.getInstance().getConfig().paidMessagesOnly) {
            url = String.format(url + "?page=%d&per_page=%d&paid=1", page, pageSize);
        } else {
            url = String.format(url + "?page=%d&per_page=%d", page, pageSize);
        }

        HTTPCaller.Instance().get(MessageUsersP.class, "getMessageUsersPaied", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Same paging and last-page early return as getPaidMessageUsers, but it always adds paid=0.
     */
    @Override
    public void getUnpaidMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");
        int pageSize = 100;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }

        url = String.format(url + "?page=%d&per_page=%d&paid=0", page, pageSize);

        HTTPCaller.Instance().get(MessageUsersP.class, "getMessageUsersUnPaied", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Same stop-at-last-page rule, with a default of 100 per page. The callback is not called when
     * the last page has already been loaded.
     */
    @Override
    public void getMyFollowers(FollowersP currPage, ResultCallback<FollowersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/followers");
        int pageSize = 100;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }

        url = String.format(url + "?page=%d&per_page=%d", page, pageSize);
        HTTPCaller.Instance().get(FollowersP.class, "getMyFollowers", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * Unlike the other follower list, it never returns early. After the last page it asks for page
     * 1 again, and it reuses per_page from currPage whenever currPage is present (default 50).
     */
    @Override
    public void getFollowMeUsers(FollowersP currPage, ResultCallback<FollowersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/followers/list");
        int pageSize = 50;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() < currPage.getTotal_pages()) {
                page = currPage.getCurrent_page() + 1;
            }
            pageSize = currPage.getPer_page();
        }

        url = String.format(url + "?page=%d&per_page=%d", page, pageSize);
        HTTPCaller.Instance().get(FollowersP.class, "getFollowMeUsers", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * Pages through the conversation with one user. uid and the configured content types are
     * formatted into the URL unencoded. On the last page it returns without calling the callback.
     */
    @Override
    public void getMessages(MessageP currPage, String uid, ResultCallback<MessageP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages/show");
        int pageSize = 100;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }

        url = String.format(url + "?page=%d&per_page=%d&uid=%s&content_types=%s", page, pageSize,
                uid, AppContext.getInstance().getConfig().messageContentTypes);
        HTTPCaller.Instance().get(MessageP.class, "getMessages", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Both values are formatted into the DELETE query unencoded. The response is parsed as
     * MessageP rather than GeneralResultP.
     */
    @Override
    public void deleteChat(String uid, String chat_id, ResultCallback<MessageP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages/delete_chat");
        url = String.format(url + "?uid=%s&chat_id=%s", uid, chat_id);
        HTTPCaller.Instance().delete(MessageP.class, "deletemessage", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * Default page size is 20. Like the message lists, it returns silently once the last page has
     * been loaded.
     */
    @Override
    public void getVisitors(VisitorsP currPage, ResultCallback<VisitorsP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/visit_histories");

        int pageSize = 20;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }

        url = String.format(url + "?page=%d&per_page=%d", page, pageSize);
        HTTPCaller.Instance().get(VisitorsP.class, "getVisitors", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * A plain GET of the album list, with no paging parameters.
     */
    @Override
    public void getAlbums(ResultCallback<AlbumsP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/albums");
        HTTPCaller.Instance().get(AlbumsP.class, "getAblums", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * The local image path is passed as the "file" pair to HTTPCaller.postFile together with the
     * progress listener. The response is parsed as AblumUploadResultP.
     */
    @Override
    public void uploadAlbumImage(String imgPath, ResultCallback<AblumUploadResultP> callback,
                                 HttpProgress progress) {
        String url = AppContext.getInstance().getApiUrl("/api/albums");
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new NameValuePair("file", imgPath));
        HTTPCaller.Instance().postFile(AblumUploadResultP.class, "", url, AppContext.getInstance().getHeaders(),
                form, progress, callback);
    }

    /**
     * The id becomes a path segment under /api/albums without encoding.
     */
    @Override
    public void deleteAlbumImage(String id, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/albums");
        url += "/" + id;
        deleteRequest(url, callback);
    }

    /**
     * Same upload shape as uploadAlbumImage but sent to the avatar endpoint. The result type is
     * AvatarUploadResultP.
     */
    @Override
    public void uploadAvatar(String imgPath, ResultCallback<AvatarUploadResultP> callback,
                             HttpProgress progress) {
        String url = AppContext.getInstance().getApiUrl("/api/users/create_avatar");
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new NameValuePair("file", imgPath));
        HTTPCaller.Instance().postFile(AvatarUploadResultP.class, "", url, AppContext.getInstance().getHeaders(),
                form, progress, callback);
    }

    /**
     * Sends uid plus only the fields that are set, so omitted fields are left out of the request.
     * Most fields are skipped only when null, so an empty string is still sent for those. The
     * fields checked with TextUtils.isEmpty further down are skipped when empty as well.
     */
    @Override
    public void updateUserProfile(UserDetailP user, ResultCallback<UserDetailP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/update");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("uid", user.getUid()));
        if (user.getBirthday() != null) {
            params.add(new NameValuePair("birthday", user.getBirthday()));
        }
        if (user.getProvince() != null) {
            params.add(new NameValuePair("province", user.getProvince()));
        }
        if (user.getCity() != null) {
            params.add(new NameValuePair("city", user.getCity()));
        }
        if (user.getHeight() != null) {
            params.add(new NameValuePair("height", user.getHeight()));
        }

        if (user.getWeight() != null) {
            params.add(new NameValuePair("weight", user.getWeight()));
        }

        if (user.getBlood_type() != null) {
            params.add(new NameValuePair("blood_type", user.getBlood_type()));
        }
        if (user.getEducation() != null) {
            params.add(new NameValuePair("education", user.getEducation()));
        }

        if (user.getOccupation() != null) {
            params.add(new NameValuePair("occupation", user.getOccupation()));
        }

        if (user.getIncome() != null) {
            params.add(new NameValuePair("income", user.getIncome()));
        }

        if (user.getCar() != null) {
            params.add(new NameValuePair("car", user.getCar()));
        }

        if (user.getHouse() != null) {
            params.add(new NameValuePair("house", user.getHouse()));
        }

        if (user.getMarriage() != null) {
            params.add(new NameValuePair("marriage", user.getMarriage()));
        }

        if (user.getWill_child() != null) {
            params.add(new NameValuePair("will_child", user.getWill_child()));
        }

        if (user.getWill_long_distance() != null) {
            params.add(new NameValuePair("will_long_distance", user.getWill_long_distance()));
        }

        if (user.getLove_type() != null) {
            params.add(new NameValuePair("love_type", user.getLove_type()));
        }

        if (user.getWill_premarital_sex() != null) {
            params.add(new NameValuePair("will_premarital_sex", user.getWill_premarital_sex()));
        }

        if (user.getWill_parent() != null) {
            params.add(new NameValuePair("will_parent", user.getWill_parent()));
        }

        if (user.getCharm_position() != null) {
            params.add(new NameValuePair("charm_position", user.getCharm_position()));
        }

        if (user.getDating_goal() != null) {
            params.add(new NameValuePair("dating_goal", user.getDating_goal()));
        }

        if (user.getLove_point() != null) {
            params.add(new NameValuePair("love_point", user.getLove_point()));
        }

        if (user.getSex_point() != null) {
            params.add(new NameValuePair("sex_point", user.getSex_point()));
        }

        // interests and personalities are also skipped when their toString() is empty, not only
        // when they are null.
        if (user.getInterests() != null && !user.getInterests().toString().equals("")) {
            params.add(new NameValuePair("interests", user.getInterests()));
        }

        if (user.getPersonalities() != null && !user.getPersonalities().toString().equals("")) {
            params.add(new NameValuePair("personalities", user.getPersonalities()));
        }

        if (user.getQq() != null) {
            params.add(new NameValuePair("qq", user.getQq()));
        }

        if (user.getMobile() != null) {
            // Removes the literal "(未认证)" text before sending, so a mobile number shown with that
            // suffix goes back as the bare number.
            params.add(new NameValuePair("mobile", user.getMobile().toString().replace("(未认证)", "")));
        }

        if (user.getAllow_mobile_show() != null) {
            // Sent as "true" or "false" through Boolean.toString, which unboxes the value.
            params.add(new NameValuePair("allow_mobile_show", Boolean.toString(user
                    .getAllow_mobile_show())));
        }

        if (user.getRe_province() != null) {
            params.add(new NameValuePair("re_province", user.getRe_province()));
        }
        if (user.getRe_city() != null) {
            params.add(new NameValuePair("re_city", user.getRe_city()));
        }

        if (user.getNickname() != null) {
            params.add(new NameValuePair("nickname", user.getNickname()));
        }

        if (user.getMonologue() != null) {
            params.add(new NameValuePair("monologue", user.getMonologue()));
        }

        if (user.getRe_income() != null) {
            params.add(new NameValuePair("re_income", user.getRe_income()));
        }

        if (user.getRe_min_age() != null) {
            params.add(new NameValuePair("re_min_age", user.getRe_min_age()));
        }

        if (user.getRe_max_age() != null) {
            params.add(new NameValuePair("re_max_age", user.getRe_max_age()));
        }

        if (user.getRe_min_height() != null) {
            params.add(new NameValuePair("re_min_height", user.getRe_min_height()));
        }

        if (user.getRe_max_height() != null) {
            params.add(new NameValuePair("re_max_height", user.getRe_max_height()));
        }

        if (user.getRe_education() != null) {
            params.add(new NameValuePair("re_education", user.getRe_education()));
        }

        // From here on, the fields are skipped when empty as well as when null.
        if (!TextUtils.isEmpty(user.getFamily_ranking())) {
            params.add(new NameValuePair("family_ranking", user.getFamily_ranking()));
        }

        if (!TextUtils.isEmpty(user.getDrink())) {
            params.add(new NameValuePair("drink", user.getDrink()));
        }

        if (!TextUtils.isEmpty(user.getSmoke())) {
            params.add(new NameValuePair("smoke", user.getSmoke()));
        }

        if (!TextUtils.isEmpty(user.getChild())) {
            params.add(new NameValuePair("child", user.getChild()));
        }

        if (!TextUtils.isEmpty(user.getPlan_marry_time())) {
            params.add(new NameValuePair("plan_marry_time", user.getPlan_marry_time()));
        }

        if (!TextUtils.isEmpty(user.getAnnual_income())) {
            params.add(new NameValuePair("annual_income", user.getAnnual_income()));
        }

        if (!TextUtils.isEmpty(user.getWeixin_no())) {
            params.add(new NameValuePair("weixin_no", user.getWeixin_no()));
        }

        // Wraps the caller's callback so that ApiManager.onProfileUpdated runs only for a non-null
        // response. The caller's callback always receives the result afterwards, including null.
        ResultCallback<UserDetailP> back = new ResultCallback<UserDetailP>() {

            @Override
            public void onResult(UserDetailP obj) {
                if (obj != null) {
                    ApiManager.getInstance().onProfileUpdated();
                }
                callback.onResult(obj);
            }

        };
        postUserDetail(url, params, back);
    }

    /**
     * An empty number sends nothing and never calls the callback.
     */
    @Override
    public void requestPasswordReset(String pn, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/req_passwd");
        if (!TextUtils.isEmpty(pn)) {
            List<NameValuePair> postParam = new ArrayList<NameValuePair>();
            postParam.add(new NameValuePair("mobile", pn));
            postGeneralResult(url, postParam, callback);
        }
    }

    /**
     * Shared form-POST path for calls that only need a GeneralResultP. It passes an empty label to
     * HTTPCaller.
     */
    private void postGeneralResult(String url, List<NameValuePair> postParam,
                                   ResultCallback<GeneralResultP> callback) {
        HTTPCaller.Instance().post(GeneralResultP.class, "", url, AppContext.getInstance().getHeaders(), postParam,
                callback);
    }

    /**
     * DELETE with no body, used by unfollowUser, deleteAlbumImage and deleteMessage. Their ids are
     * already in the URL.
     */
    private void deleteRequest(String url, ResultCallback<GeneralResultP> callback) {
        HTTPCaller.Instance().delete(GeneralResultP.class, "", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Same as postGeneralResult but parses the response as UserDetailP. updateUserProfile is the
     * only caller shown.
     */
    private void postUserDetail(String url, List<NameValuePair> postParam,
                                ResultCallback<UserDetailP> callback) {
        HTTPCaller.Instance().post(UserDetailP.class, "", url, AppContext.getInstance().getHeaders(), postParam,
                callback);
    }

    /**
     * Like requestPasswordReset, it needs a non-empty number and otherwise returns without calling
     * the callback.
     */
    @Override
    public void requestMobileAuth(String pn, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/req_mobile_auth");
        if (!TextUtils.isEmpty(pn)) {
            List<NameValuePair> postParam = new ArrayList<NameValuePair>();
            postParam.add(new NameValuePair("mobile", pn));
            postGeneralResult(url, postParam, callback);
        }
    }

    /**
     * Both the number and the code must be non-empty. If either is missing, no request is made and
     * the callback is not called.
     */
    @Override
    public void checkMobileVerifyCode(String pn, String code, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/check_mobile_verify_code");
        if (!TextUtils.isEmpty(pn) && !TextUtils.isEmpty(code)) {
            List<NameValuePair> postParam = new ArrayList<NameValuePair>();
            postParam.add(new NameValuePair("mobile", pn));
            postParam.add(new NameValuePair("verify_code", code));
            postGeneralResult(url, postParam, callback);
        }
    }

    @Override
    public void getPkUsers(ResultCallback<UsersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/pk");
        HTTPCaller.Instance().get(UsersP.class, "gePk", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * content, content_type, file and chat_id are sent only when non-empty, and uid is always
     * sent. The trailing false is an extra HTTPCaller.post option that the other posts here do not
     * pass.
     */
    @Override
    public void sendMessage(SendMessageB message, ResultCallback<SendMessageP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("uid", message.getUid()));
        if (!TextUtils.isEmpty(message.getContent())) {
            postParam.add(new NameValuePair("content", message.getContent()));
        }

        if (!TextUtils.isEmpty(message.getContent_type())) {
            postParam.add(new NameValuePair("content_type", message.getContent_type()));
        }

        if (!TextUtils.isEmpty(message.getFilePath())) {
            postParam.add(new NameValuePair("file", message.getFilePath()));
        }

        // content_type must be non-null here, because equals is called on it even after the empty
        // check above. For a gift, gift_id and quantity go out as decimal text, for example 3 and
        // 2 become "3" and "2".
        if (message.getContent_type().equals("gift")) {
            postParam.add(new NameValuePair("gift_id", message.getGift_id() + ""));
            postParam.add(new NameValuePair("quantity", message.getQuantity() + ""));
        }
        if (!TextUtils.isEmpty(message.getChat_id())) {
            postParam.add(new NameValuePair("chat_id", message.getChat_id()));
        }

        HTTPCaller.Instance().post(SendMessageP.class, "sendMessage", url, AppContext.getInstance().getHeaders(),
                postParam, callback, false);
    }

    /**
     * The argument is used as a path segment under /api/messages, and the server decides what it
     * identifies.
     */
    @Override
    public void deleteMessage(String uid, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");
        url += "/" + uid;
        deleteRequest(url, callback);
    }

    /**
     * Implemented as a GET with ignore=all rather than a POST.
     */
    @Override
    public void ignoreAllMessages(ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages?ignore=all");
        HTTPCaller.Instance().get(GeneralResultP.class, "ignoreMessage", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    @Override
    public void getHonest(ResultCallback<HonestP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/honest");
        HTTPCaller.Instance().get(HonestP.class, "getHonest", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Only the new password is sent. The account comes from the AppContext headers.
     */
    @Override
    public void changePassword(String newPwd, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/change_password");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("password", newPwd));
        HTTPCaller.Instance().post(GeneralResultP.class, "changePassword", url,
                AppContext.getInstance().getHeaders(),
                postParam, callback);
    }

    /**
     * 绑定PushClientId
     */
    @Override
    public void bindPushClientId(String cid, ResultCallback<GeneralResultP> callback) {
        // Uri.encode escapes the client id so it can be placed safely in the query.
        String url = AppContext.getInstance().getApiUrl("/api/users/client");
        url += "?client_no=" + Uri.encode(cid);
        HTTPCaller.Instance().get(GeneralResultP.class, "bindPushCID", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    @Override
    public void getPush(ResultCallback<PushP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/push");
        HTTPCaller.Instance().get(PushP.class, "getPush", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * order_no is sent as an empty string and order_from is fixed to "message" for every order
     * created here.
     */
    @Override
    public void createProductOrder(String productId, ResultCallback<ProductOrdersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/orders");

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("product_id", productId));
        postParam.add(new NameValuePair("order_no", ""));
        postParam.add(new NameValuePair("order_from", "message"));
        HTTPCaller.Instance().post(ProductOrdersP.class, "getProductOrders", url,
                AppContext.getInstance().getHeaders(),
                postParam, callback);
    }

    /**
     * Needs a current user, because its sid is read without a null check. client_type is always
     * "sdk".
     */
    @Override
    public void getPayments(String orderId, String paymentType, ResultCallback<PaymentsP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/payments");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("sid", AppContext.getInstance().getCurrentUser().getSid()));
        postParam.add(new NameValuePair("payment_type", paymentType));
        postParam.add(new NameValuePair("order_id", orderId));
        postParam.add(new NameValuePair("client_type", "sdk"));
        HTTPCaller.Instance().post(PaymentsP.class, "getPayments", url, AppContext.getInstance().getHeaders(),
                postParam, callback);
    }

    /**
     * Sends the same fields as getPayments to /api/payments. The order id is taken from the
     * order_id query parameter of the given url, so a url whose query is order_id=42 sends "42". A
     * url without that parameter sends a null order id.
     */
    @Override
    public void getWxPayment(String url, String paymentType, ResultCallback<PaymentWX> callback) {
        String path = AppContext.getInstance().getApiUrl("/api/payments");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("sid", AppContext.getInstance().getCurrentUser().getSid()));
        postParam.add(new NameValuePair("payment_type", paymentType));
        String orderId = Uri.parse(url).getQueryParameter("order_id");
        postParam.add(new NameValuePair("order_id", orderId));
        postParam.add(new NameValuePair("client_type", "sdk"));
        HTTPCaller.Instance().post(PaymentWX.class, "getPaymentWX", path, AppContext.getInstance().getHeaders(),
                postParam, callback);
    }

    /**
     * Same page rule as getUsersNextPage (wrap to page 1 after the last, 60 per page). The
     * requested fields are fixed to interests, followed, education and distance.
     */
    @Override
    public void getOnlineUsers(UsersP currPage, ResultCallback<UsersP> callback) {
        int pageCurrent = 1;
        int pageSize = 60;
        if (currPage != null) {
            if (currPage.getCurrent_page() < currPage.getTotal_pages()) {
                pageCurrent = currPage.getCurrent_page() + 1;
            }
        }
        String url = AppContext.getInstance().getApiUrl("/api/users/online");
        String param = String.format("?page=%d&per_page=%d", pageCurrent, pageSize);
        url += param;
        url += "&fields=interests,followed,education,distance";

        HTTPCaller.Instance().get(UsersP.class, "getUserOnline", url, AppContext.getInstance().getHeaders(), callback);
    }

    @Override
    public void getAbilities(ResultCallback<AbilitiesB> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/abilities");
        HTTPCaller.Instance().get(AbilitiesB.class, "getAbilities", url, AppContext.getInstance().getHeaders(),
                callback);
    }

    /**
     * sex is always sent. The other fields are sent only when set, and device_no comes from the
     * stored settings rather than from reg.
     */
    @Override
    public void preRegister(RegisterB reg, ResultCallback<UserDetailP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/pre_register");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("sex", Integer.toString(reg.getSex())));
        // age is sent only when it is at least 18. For example, 17 or an unset 0 leaves the field
        // out, and 25 sends "25".
        if (reg.getAge() >= 18) {
            postParam.add(new NameValuePair("age", Integer.toString(reg.getAge())));
        }
        if (!TextUtils.isEmpty(reg.getBirthday())) {
            postParam.add(new NameValuePair("birthday", reg.getBirthday()));
        }

        if (!TextUtils.isEmpty(reg.getProvince())) {
            postParam.add(new NameValuePair("province", reg.getProvince()));
        }

        if (!TextUtils.isEmpty(reg.getNickName())) {
            postParam.add(new NameValuePair("nickname", reg.getNickName()));
        }

        if (!TextUtils.isEmpty(reg.getCity())) {
            postParam.add(new NameValuePair("city", reg.getCity()));
        }

        if (!TextUtils.isEmpty(reg.getFr())) {
            postParam.add(new NameValuePair("fr", reg.getFr()));
        }

        if (!TextUtils.isEmpty(reg.getIncome())) {
            postParam.add(new NameValuePair("income", reg.getIncome()));
        }
        if (!TextUtils.isEmpty(reg.getHeight())) {
            postParam.add(new NameValuePair("height", reg.getHeight()));
        }
        if (!TextUtils.isEmpty(reg.getWeight())) {
            postParam.add(new NameValuePair("weight", reg.getWeight()));
        }
        if (!TextUtils.isEmpty(reg.getEducation())) {
            postParam.add(new NameValuePair("education", reg.getEducation()));
        }

        if (!TextUtils.isEmpty(reg.getRe_marriage())) {
            postParam.add(new NameValuePair("re_marriage", reg.getRe_marriage()));
        }

        if (!TextUtils.isEmpty(reg.getAnnual_income())) {
            postParam.add(new NameValuePair("annual_income", reg.getAnnual_income()));
        }

        if (!TextUtils.isEmpty(reg.getDating_goal())) {
            postParam.add(new NameValuePair("dating_goal", reg.getDating_goal()));
        }
        if (!TextUtils.isEmpty(reg.getMarriage())) {
            postParam.add(new NameValuePair("marriage", reg.getMarriage()));
        }

        if (!TextUtils.isEmpty(AppContext.getInstance().getSettings().getDeviceNo())) {
            postParam.add(new NameValuePair("device_no", AppContext.getInstance().getSettings().getDeviceNo()));
        }
        HTTPCaller.Instance().post(UserDetailP.class, "pre_register", url, AppContext.getInstance().getHeaders(),
                postParam, callback);
    }

    /**
     * Same empty-number rule as the other verification requests: no request and no callback.
     */
    @Override
    public void requestRegisterVerifyCode(String pn, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/register_verify_code");
        if (!TextUtils.isEmpty(pn)) {
            List<NameValuePair> postParam = new ArrayList<NameValuePair>();
            postParam.add(new NameValuePair("mobile", pn));
            postGeneralResult(url, postParam, callback);
        }
    }

    /**
     * Sends the same profile fields as preRegister plus mobile and verify_code, again each only
     * when non-empty. device_no is placed before the mobile fields, and no field other than sex is
     * required by this method.
     */
    @Override
    public void mobileRegister(RegisterB reg, ResultCallback<UserDetailP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/mobile_register");

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("sex", Integer.toString(reg.getSex())));
        if (reg.getAge() >= 18) {
            postParam.add(new NameValuePair("age", Integer.toString(reg.getAge())));
        }

        if (!TextUtils.isEmpty(reg.getBirthday())) {
            postParam.add(new NameValuePair("birthday", reg.getBirthday()));
        }

        if (!TextUtils.isEmpty(reg.getProvince())) {
            postParam.add(new NameValuePair("province", reg.getProvince()));
        }

        if (!TextUtils.isEmpty(reg.getNickName())) {
            postParam.add(new NameValuePair("nickname", reg.getNickName()));
        }

        if (!TextUtils.isEmpty(reg.getCity())) {
            postParam.add(new NameValuePair("city", reg.getCity()));
        }

        if (!TextUtils.isEmpty(reg.getFr())) {
            postParam.add(new NameValuePair("fr", reg.getFr()));
        }

        if (!TextUtils.isEmpty(reg.getIncome())) {
            postParam.add(new NameValuePair("income", reg.getIncome()));
        }
        if (!TextUtils.isEmpty(reg.getHeight())) {
            postParam.add(new NameValuePair("height", reg.getHeight()));
        }
        if (!TextUtils.isEmpty(reg.getWeight())) {
            postParam.add(new NameValuePair("weight", reg.getWeight()));
        }
        if (!TextUtils.isEmpty(reg.getEducation())) {
            postParam.add(new NameValuePair("education", reg.getEducation()));
        }

        if (!TextUtils.isEmpty(AppContext.getInstance().getSettings().getDeviceNo())) {
            postParam.add(new NameValuePair("device_no", AppContext.getInstance().getSettings().getDeviceNo()));
        }

        if (!TextUtils.isEmpty(reg.getMobile())) {
            postParam.add(new NameValuePair("mobile", reg.getMobile()));
        }

        if (!TextUtils.isEmpty(reg.getVerify_code())) {
            postParam.add(new NameValuePair("verify_code", reg.getVerify_code()));
        }
        if (!TextUtils.isEmpty(reg.getRe_marriage())) {
            postParam.add(new NameValuePair("re_marriage", reg.getRe_marriage()));
        }

        if (!TextUtils.isEmpty(reg.getAnnual_income())) {
            postParam.add(new NameValuePair("annual_income", reg.getAnnual_income()));
        }

        if (!TextUtils.isEmpty(reg.getDating_goal())) {
            postParam.add(new NameValuePair("dating_goal", reg.getDating_goal()));
        }

        if (!TextUtils.isEmpty(reg.getMarriage())) {
            postParam.add(new NameValuePair("marriage", reg.getMarriage()));
        }

        HTTPCaller.Instance().post(UserDetailP.class, "mobile_register", url, AppContext.getInstance()
                        .getHeaders(), postParam,
                callback);
    }

    /**
     * A plain GET for the question set, with no paging.
     */
    @Override
    public void getMatchQuestions(ResultCallback<MatchQuestionsP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/yuanfen_questions");
        HTTPCaller.Instance().get(MatchQuestionsP.class, "yf_MatchQuestions", url, AppContext.getInstance()
                .getHeaders(), callback);
    }

    /**
     * nextpage=true increments the shared counter before building the URL, so the first call must
     * pass false to start at page 1. A first call with true asks for page 2. The counter is not
     * tied to category_id, so switching category without passing false continues the old count.
     */
    @Override
    public void getYfQuestionList(int category_id, boolean nextpage,
                                  ResultCallback<YfQuestionP> callback) {
        if (nextpage) {
            yuanfenPage++;
        } else {
            yuanfenPage = 1;
        }

        String url = AppContext.getInstance().getApiUrl("/api/yuanfen_questions/list");
        url = String.format(url + "?page=%d&category_id=%d", yuanfenPage, category_id);
        HTTPCaller.Instance().get(YfQuestionP.class, "yf_MatchQuestionList", url, AppContext.getInstance()
                .getHeaders(), callback);
    }

    /**
     * Encodes the map as key_value pairs joined by commas. For example, {3→1, 5→2} gives "3_1,5_2"
     * in the map's iteration order. An empty map sends an empty answers string.
     */
    @Override
    public void submitYfQuestions(HashMap<Integer, Integer> map, String invite_message,
                                  ResultCallback<YfQuestionP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/yuanfen_questions");
        // keySet and values of the same HashMap iterate in the same order, which keeps each key
        // matched with its value at the same index.
        ArrayList<Integer> keys = new ArrayList<>(map.keySet());
        ArrayList<Integer> values = new ArrayList<>(map.values());
        String answers = "";
        for (int i = 0; i < map.size(); i++) {
            answers += keys.get(i) + "_" + values.get(i) + ",";
            // The trailing comma is removed on the last pass only, so no separator is left at the
            // end.
            if (i == map.size() - 1) {
                answers = answers.substring(0, answers.length() - 1);
            }
        }

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("answers", answers));
        // invite_message is always added, even when null or empty.
        postParam.add(new NameValuePair("invite_message", invite_message));
        HTTPCaller.Instance().post(YfQuestionP.class, "yf_submitYfQuestions", url, AppContext
                .getInstance().getHeaders(), postParam, callback);
    }

    /**
     * Posts only the target uid to the invite endpoint.
     */
    @Override
    public void inviteYfQuestion(String uid, ResultCallback<Yf_InvateQuetionP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/yuanfen_questions/invite");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("uid", uid));
        HTTPCaller.Instance().post(Yf_InvateQuetionP.class, "yf_invateAnswerQuestion", url,
                AppContext
                        .getInstance().getHeaders(), postParam, callback);
    }

    /**
     * Builds the answers string the same way as submitYfQuestions and sends it with the target uid
     * and question id.
     */
    @Override
    public void submitYfAnswers(String uid, String qid, HashMap<Integer, Integer> map,
                                ResultCallback<Yf_YuanFensP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/yuanfen_questions/answer");
        ArrayList<Integer> keys = new ArrayList<>(map.keySet());
        ArrayList<Integer> values = new ArrayList<>(map.values());
        String answers = "";
        for (int i = 0; i < map.size(); i++) {
            answers += keys.get(i) + "_" + values.get(i) + ",";
            if (i == map.size() - 1) {
                answers = answers.substring(0, answers.length() - 1);
            }
        }

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("uid", uid));
        postParam.add(new NameValuePair("answers", answers));
        postParam.add(new NameValuePair("qid", qid));
        HTTPCaller.Instance().post(Yf_YuanFensP.class, "yf_submitYfAnswers", url, AppContext
                .getInstance().getHeaders(), postParam, callback);
    }

    /**
     * uid and qid are formatted into the query unencoded.
     */
    @Override
    public void getYfResult(String uid, String qid, ResultCallback<Yf_YuanFensP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/yuanfen_questions/show");
        url = String.format(url + "?uid=%s&qid=%s", uid, qid);
        HTTPCaller.Instance().get(Yf_YuanFensP.class, "yf_yuanfensShow", url, AppContext.getInstance()
                .getHeaders(), callback);
    }

    /**
     * uids is appended as given. A comma-separated list has to be joined by the caller.
     */
    @Override
    public void getUserShort(String uids, ResultCallback<UserShortP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/short");
        url += "?uids=" + uids;
        HTTPCaller.Instance().get(UserShortP.class, "", url, AppContext.getInstance()
                .getHeaders(), callback);
    }

    /**
     * Posts an empty form, since the request only signals that a push was clicked.
     */
    @Override
    public void notifyPushClick(ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/push/click");
        List<NameValuePair> params = new ArrayList<>();
        HTTPCaller.Instance().post(GeneralResultP.class, "notifyClick", url, AppContext.getInstance()
                .getHeaders(), params, callback);
    }

    /**
     * Posts the chat id whose gift is to be unpacked.
     */
    @Override
    public void unpackGift(String chat_id, ResultCallback<GiftUnpackP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/gifts/unpack");
        List<NameValuePair> parms = new ArrayList<>();
        parms.add(new NameValuePair("chat_id", chat_id));
        HTTPCaller.Instance().post(GiftUnpackP.class, "giftsUnpack", url, AppContext.getInstance()
                .getHeaders(), parms, callback);
    }

    /**
     * gift_id is appended to the path as decimal text, for example 12 gives "/api/gifts/12".
     */
    @Override
    public void getGiftDetail(int gift_id, ResultCallback<GiftNormalP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/gifts/") + gift_id;
        HTTPCaller.Instance().get(GiftNormalP.class, "giftShop", url, AppContext
                .getInstance().getHeaders(), callback);
    }

    /**
     * Unlike sendMessage, it adds the gift fields only when content_type is non-empty, so a null
     * type is handled. It always sends duration, as "0" when unset. The request goes through
     * postFile with the progress listener.
     */
    @Override
    public void sendFileMessage(SendMessageB message, HttpProgress httpProgress, ResultCallback<SendMessageP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");

        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("uid", message.getUid()));
        if (!TextUtils.isEmpty(message.getContent())) {
            postParam.add(new NameValuePair("content", message.getContent()));
        }

        if (!TextUtils.isEmpty(message.getContent_type())) {
            postParam.add(new NameValuePair("content_type", message.getContent_type()));
            if (message.getContent_type().equals("gift")) {
                postParam.add(new NameValuePair("gift_id", message.getGift_id() + ""));
                postParam.add(new NameValuePair("quantity", message.getQuantity() + ""));
            }
        }

        if (!TextUtils.isEmpty(message.getFilePath())) {
            postParam.add(new NameValuePair("file", message.getFilePath()));
        }
        postParam.add(new NameValuePair("duration", String.valueOf(message.getDuration())));
        HTTPCaller.Instance().postFile(SendMessageP.class, "", url, AppContext
                .getInstance().getHeaders(), postParam, httpProgress, callback);
    }

    /**
     * Posts only the uid. The response is parsed as MatchMakerResultP.
     */
    @Override
    public void requestMatchmaker(String uid, ResultCallback<MatchMakerResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/users/req_match");
        List<NameValuePair> postParam = new ArrayList<NameValuePair>();
        postParam.add(new NameValuePair("uid", uid));
        HTTPCaller.Instance().post(MatchMakerResultP.class, "matchmakerService", url, AppContext
                .getInstance().getHeaders(), postParam, callback);
    }

    /**
     * A plain GET of media contents, parsed as AdvP.
     */
    @Override
    public void getSplashAdv(ResultCallback<AdvP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/media_contents");
        HTTPCaller.Instance().get(AdvP.class, "getSplashADV", url, AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Each id-card field and image path is added only when non-empty. They go out through postFile
     * with the progress listener.
     */
    @Override
    public void authIdcard(IdcardInfoB infoB, ResultCallback<GeneralResultP> calback, HttpProgress httpProgress) {
        String url = AppContext.getInstance().getApiUrl("/api/users/idcard_auth");
        List<NameValuePair> pairms = new ArrayList<>();
        if (!TextUtils.isEmpty(infoB.getIdcard())) {
            pairms.add(new NameValuePair("idcard", infoB.getIdcard()));
        }

        if (!TextUtils.isEmpty(infoB.getName())) {
            pairms.add(new NameValuePair("name", infoB.getName()));
        }

        if (!TextUtils.isEmpty(infoB.getFace_image_file())) {
            pairms.add(new NameValuePair("face_image_file", infoB.getFace_image_file()));
        }

        if (!TextUtils.isEmpty(infoB.getWhole_image_file())) {
            pairms.add(new NameValuePair("whole_image_file", infoB.getWhole_image_file()));
        }

        if (!TextUtils.isEmpty(infoB.getBack_image_file())) {
            pairms.add(new NameValuePair("back_image_file", infoB.getBack_image_file()));
        }
        HTTPCaller.Instance().postFile(GeneralResultP.class, "authIdcard", url, AppContext
                .getInstance().getHeaders(), pairms, httpProgress, calback);
    }

    /**
     * car, brand and the image path are each sent only when non-empty, as a multipart upload.
     */
    @Override
    public void authCar(CarInfoB infoB, ResultCallback<GeneralResultP> callback, HttpProgress progress) {
        String url = AppContext.getInstance().getApiUrl("/api/car_auth_histories");
        List<NameValuePair> pairms = new ArrayList<>();
        if (!TextUtils.isEmpty(infoB.getCar())) {
            pairms.add(new NameValuePair("car", infoB.getCar()));
        }

        if (!TextUtils.isEmpty(infoB.getVehicle_brand())) {
            pairms.add(new NameValuePair("vehicle_brand", infoB.getVehicle_brand()));
        }

        if (!TextUtils.isEmpty(infoB.getFile())) {
            pairms.add(new NameValuePair("file", infoB.getFile()));
        }
        HTTPCaller.Instance().postFile(GeneralResultP.class, "authCar", url, AppContext
                .getInstance().getHeaders(), pairms, progress, callback);
    }

    /**
     * Same optional-field upload shape as authCar, with province and city added.
     */
    @Override
    public void authHouse(HouseInfoB infoB, ResultCallback<GeneralResultP> callback, HttpProgress progress) {
        String url = AppContext.getInstance().getApiUrl("/api/house_auth_histories");
        List<NameValuePair> pairms = new ArrayList<>();
        if (!TextUtils.isEmpty(infoB.getHouse())) {
            pairms.add(new NameValuePair("house", infoB.getHouse()));
        }

        if (!TextUtils.isEmpty(infoB.getProvince())) {
            pairms.add(new NameValuePair("province", infoB.getProvince()));
        }

        if (!TextUtils.isEmpty(infoB.getCity())) {
            pairms.add(new NameValuePair("city", infoB.getCity()));
        }

        if (!TextUtils.isEmpty(infoB.getFile())) {
            pairms.add(new NameValuePair("file", infoB.getFile()));
        }
        HTTPCaller.Instance().postFile(GeneralResultP.class, "authHouse", url, AppContext
                .getInstance().getHeaders(), pairms, progress, callback);
    }

    /**
     * Same optional-field upload shape, with education level, school and image path.
     */
    @Override
    public void authEducation(EducationInfoB infoB, ResultCallback<GeneralResultP> calback, HttpProgress progress) {
        String url = AppContext.getInstance().getApiUrl("/api/education_auth_histories");
        List<NameValuePair> pairms = new ArrayList<>();
        if (!TextUtils.isEmpty(infoB.getEducation())) {
            pairms.add(new NameValuePair("education", infoB.getEducation()));
        }

        if (!TextUtils.isEmpty(infoB.getSchool())) {
            pairms.add(new NameValuePair("school", infoB.getSchool()));
        }

        if (!TextUtils.isEmpty(infoB.getFile())) {
            pairms.add(new NameValuePair("file", infoB.getFile()));
        }
        HTTPCaller.Instance().postFile(GeneralResultP.class, "authEducation", url, AppContext
                .getInstance().getHeaders(), pairms, progress, calback);
    }

    /**
     * Same paging and last-page early return as the other message lists, with no paid or group
     * filter.
     */
    @Override
    public void getAllMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");
        int pageSize = 100;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }

        url = String.format(url + "?page=%d&per_page=%d", page, pageSize);
        HTTPCaller.Instance().get(MessageUsersP.class, "getMessageUsersAll", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Adds group_type=send. It reuses the label of getAllMessageUsers when calling HTTPCaller.
     */
    @Override
    public void getSendMessageUsers(MessageUsersP currPage, ResultCallback<MessageUsersP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/messages");
        int pageSize = 100;
        int page = 1;
        if (currPage != null) {
            if (currPage.getCurrent_page() == currPage.getTotal_pages()) {
                return;// 最后一页
            } else {
                page = currPage.getCurrent_page() + 1;
                pageSize = currPage.getPer_page();
            }
        }
        url = String.format(url + "?page=%d&per_page=%d&group_type=send", page, pageSize);
        HTTPCaller.Instance().get(MessageUsersP.class, "getMessageUsersAll", url,
                AppContext.getInstance().getHeaders(), callback);
    }

    /**
     * Status -1 with null data and body makes deliver call onResult(null), the same failure signal
     * that the typed HTTPCaller callbacks get elsewhere.
     */
    private <T> void failCallback(final ResultCallback<T> callback) {
        postResult(-1, null, null, callback);
    }

    /**
     * 异步返回调用
     */
    private <T> void postResult(int status, T data, final byte[] body,
                                final ResultCallback<T> callback) {
        // Packs the result so the handler can deliver it on its looper thread. The raw body
        // travels with the parsed object for callbacks that want the bytes.
        ResultHolder<T> msgData = new ResultHolder<>();
        msgData.body = body;
        msgData.status = status;
        msgData.data = data;
        msgData.callback = callback;
        Message msg = handler.obtainMessage();
        msg.obj = msgData;
        handler.sendMessage(msg);
    }

    /**
     * Inner class, so it holds a reference to the repository. The fields are public because
     * postResult fills them directly.
     */
    private class ResultHolder<T> {

        public byte[] body;
        public int status;
        public T data;
        public ResultCallback<T> callback;

        /**
         * Null data means failure and is reported through onResult(null). Otherwise onResponse
         * receives the status, the parsed object and the raw body. callback must be non-null,
         * because it is called without a check.
         */
        public void deliver() {
            if (data == null) {
                callback.onResult(null);
            } else {
                callback.onResponse(status, data, body);
            }

        }
    }

    /**
     * sdks is appended unencoded and only when non-empty. Without it, the URL carries no query at
     * all.
     */
    @Override
    public void getAuthPayInfo(String sdks, ResultCallback<GeneralResultP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/payments/get_auth_pay_info");
        if (!TextUtils.isEmpty(sdks)) {
            url += "?&sdks=" + sdks;
        }
        HTTPCaller.Instance().get(GeneralResultP.class, "authIdcardNewPay", url, AppContext
                .getInstance().getHeaders(), callback);
    }

    /**
     * amount is sent through Float.toString, so 9.9f gives "9.9" and 10f gives "10.0".
     */
    @Override
    public void payIdCardAuth(String payment_type, float amount, ResultCallback<PaymentsP> callback) {
        String url = AppContext.getInstance().getApiUrl("/api/payments/auth_pay");
        List<NameValuePair> parms = new ArrayList<>();
        parms.add(new NameValuePair("payment_type", payment_type));
        parms.add(new NameValuePair("amount", Float.toString(amount)));
        HTTPCaller.Instance().post(PaymentsP.class, "idCardAuthPay", url, AppContext.getInstance().getHeaders(), parms, callback);
    }
}
