package com.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.model.net.Header;
import com.app.model.protocol.UserDetailP;
import com.app.util.AppLog;
import com.google.gson.Gson;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app-wide state: its config, the settings and the current user (both kept in
 * SharedPreferences, so the user who was logged in is back at the next start), the API address and
 * the request headers that carry the session.
 */
public class AppContext {

    /** System property that points the API at another server (tests, the start command). */
    public static final String API_BASE_PROPERTY = "api.base";
    /** Request header that carries the session id of the current user. */
    public static final String HEADER_SID = "sid";

    private static final String PREFS = "app_context";
    private static final String KEY_USER = "current_user";
    private static final String KEY_SETTINGS = "settings";

    private static AppContext instance = null;

    public boolean firstStep = false;
    public boolean secondStep = false;
    public boolean hasBackButton = false;
    public boolean interceptBack = false;

    private Context context;
    private AppConfig appConfig;
    private SharedPreferences prefs;
    private Settings settings = new Settings();
    private final RuntimeConfig config = new RuntimeConfig();
    private UserDetailP currentUser;
    private final Gson gson = new Gson();

    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /**
     * Must run before saveSettings, setCurrentUser or getApiUrl, which use the prefs and context
     * set here.
     */
    public void init(Context ctx, AppConfig cfg) {
        // The application context is held so that an activity passed in is not kept alive past its
        // screen.
        context = ctx.getApplicationContext();
        appConfig = cfg;
        AppLog.DEBUG = cfg.debug;
        AppLog.debug = cfg.debug;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_SETTINGS, null);
        // With no saved settings a fresh Settings is used; it is written only when saveSettings
        // runs.
        settings = json == null ? new Settings() : gson.fromJson(json, Settings.class);
        json = prefs.getString(KEY_USER, null);
        // A user kept by setCurrentUser comes back here at the next start; none stored leaves it
        // null.
        currentUser = json == null ? null : gson.fromJson(json, UserDetailP.class);
    }

    public Context getContext() {
        return context;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public RuntimeConfig getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    public void saveSettings() {
        prefs.edit().putString(KEY_SETTINGS, gson.toJson(settings)).apply();
    }

    /**
     * The API base (the "api.base" system property when set, else the api_base string) followed by
     * the path as given.
     */
    public String getApiUrl(String path) {
        // A non-empty property wins. No separator is added, so base "B" and path "/users" give
        // "B/users".
        String base = System.getProperty(API_BASE_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            base = context.getString(R.string.api_base);
        }
        return base + path;
    }

    public List<Header> getHeaders() {
        // A new list on each call; it is empty when nobody is logged in or the user has no sid.
        List<Header> headers = new ArrayList<Header>();
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getSid())) {
            headers.add(new Header(HEADER_SID, currentUser.getSid()));
        }
        return headers;
    }

    public UserDetailP getCurrentUser() {
        return currentUser;
    }

    /**
     * Keeps the user in preferences. The same user's profile from the server lacks the fields kept
     * locally (password and times), so the ones it has none of carry over.
     */
    public void setCurrentUser(UserDetailP user) {
        UserDetailP old = currentUser;
        // Carry-over happens only for a different object with the same uid; an empty password or a
        // time of 0 counts as missing.
        if (user != null && old != null && user != old && TextUtils.equals(user.getUid(), old.getUid())) {
            if (TextUtils.isEmpty(user.getPassword())) {
                user.setPassword(old.getPassword());
            }
            if (user.getLastGotPKTime() == 0) {
                user.setLastGotPKTime(old.getLastGotPKTime());
            }
            if (user.getLastUploadAvatarTime() == 0) {
                user.setLastUploadAvatarTime(old.getLastUploadAvatarTime());
            }
            if (user.getLastEditNickNameTime() == 0) {
                user.setLastEditNickNameTime(old.getLastEditNickNameTime());
            }
        }
        // The user passed in is changed in place before it is stored.
        currentUser = user;
        // Null logs out: the stored user is removed, so nobody is restored at the next start.
        if (user == null) {
            prefs.edit().remove(KEY_USER).apply();
        } else {
            prefs.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    /**
     * A new session starts its setup flow from the beginning.
     */
    public void onLogin() {
        firstStep = false;
        secondStep = false;
    }

    /**
     * Switches the app runs with: only paid conversations in the message list, the message types
     * a chat shows (the ones the chat screen can draw) and ads between search results.
     */
    public static class RuntimeConfig {
        /**
         * Held only in memory, so these switches go back to these defaults at each start.
         */
        public boolean paidMessagesOnly = false;
        public String messageContentTypes = "text,image,burn,gift";
        public boolean showAdv = true;
    }

    /**
     * Login settings, written by saveSettings.
     */
    public static class Settings {
        private String deviceNo;
        private String lastUid;
        private boolean autoLogin;
        private boolean savePassword;

        public String getDeviceNo() {
            // Made once and saved at once, so the same number comes back at later starts; init
            // must have run first.
            if (deviceNo == null) {
                deviceNo = UUID.randomUUID().toString();
                AppContext.getInstance().saveSettings();
            }
            return deviceNo;
        }

        /**
         * These setters change memory only; saveSettings must be called to keep the values.
         */
        public void setLastUid(String lastUid) {
            this.lastUid = lastUid;
        }

        public void setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
        }

        public void setSavePassword(boolean savePassword) {
            this.savePassword = savePassword;
        }
    }
}
