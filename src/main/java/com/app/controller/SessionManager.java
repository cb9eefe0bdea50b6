package com.app.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.app.activity.base.BasePresenter;
import com.app.model.AppConfig;
import com.app.model.AppContext;
import com.app.model.ProcessFlow;
import com.app.model.form.BaseModel;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.user.api.BaseRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's session: the open activities (the last resumed one is the current activity), the
 * running process flow and the session values. It is the AppController that presenters and the
 * router reach.
 */
public class SessionManager implements AppController {
	/**
	 * Intent extra that carries the form handed to openActivity; YFBaseActivity.getParam reads it.
	 */
	public static final String EXTRA_PARAM = "param";

	/**
	 * Created lazily under the class lock by getInstance.
	 */
	private static SessionManager instance = null;

	/**
	 * Activities are kept in resume order with the top one last. When the current one is
	 * destroyed, the new last one becomes current.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	private Activity currentActivity = null;
	private Application trackedApplication = null;
	private ProcessFlow process = null;
	private Navigator navigator = null;
	private final Map<String, String> values = new HashMap<String, String>();

	public static synchronized SessionManager getInstance() {
		if (instance == null) {
			instance = new SessionManager();
		}
		return instance;
	}

	private SessionManager() {
		// Construction runs init, which registers lifecycle callbacks once per application.
		init();
	}

	/**
	 * Prepares the session at each start: activities are tracked from here on, including those
	 * that never call register.
	 */
	public void init() {
		Context context = AppContext.getInstance().getContext();
		// Without an application context, nothing is tracked until an activity calls register.
		if (context != null && context.getApplicationContext() instanceof Application) {
			track((Application) context.getApplicationContext());
		}
	}

	/**
	 * Adds the activity to the open activities and makes it the current one.
	 */
	public void register(Activity activity) {
		if (activity == null) {
			return;
		}
		// track ignores an application it already tracks, so repeated calls add no second set of
		// callbacks.
		track(activity.getApplication());
		// The list is kept in resume order, so the one before the top takes over when it closes.
		activities.remove(activity);
		activities.add(activity);
		currentActivity = activity;
	}

	public void addActivity(Activity activity) {
		register(activity);
	}

	/**
	 * Finishes every open activity and ends the session's process and values (logout).
	 */
	public void clear() {
		// Walks a copy so the list can change while the activities finish.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// The list is emptied at once instead of waiting for each destroy callback.
		activities.clear();
		currentActivity = null;
		process = null;
		// The temp store and the stored user are left untouched here.
		values.clear();
	}

	@Override
	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public Activity getActivity() {
		return getCurrentActivity();
	}

	/**
	 * Starts the activity from the current one with the form as the "param" extra, then finishes
	 * the current one when finish is set. A requestCode of 0 or more asks for a result.
	 */
	public void openActivity(Class<? extends Activity> cls, BaseModel form, boolean finish, int requestCode) {
		Activity current = getCurrentActivity();
		// With no open activity, the application context starts the screen. That needs
		// FLAG_ACTIVITY_NEW_TASK, and it ignores requestCode and finish.
		Context context = current != null ? current : AppContext.getInstance().getContext();
		Intent intent = new Intent(context, cls);
		if (form != null) {
			intent.putExtra(EXTRA_PARAM, (Serializable) form);
		}
		if (current == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return;
		}
		// A negative requestCode starts the screen without asking for a result.
		if (requestCode >= 0) {
			current.startActivityForResult(intent, requestCode);
		} else {
			current.startActivity(intent);
		}
		// The current screen finishes only after the new one has been started.
		if (finish) {
			current.finish();
		}
	}

	@Override
	public void launch(Class<? extends Activity> cls, BaseModel form, boolean finish, int requestCode) {
		openActivity(cls, form, finish, requestCode);
	}

	public void setProcess(ProcessFlow process) {
		this.process = process;
	}

	@Override
	public ProcessFlow getCurrentProcess() {
		return process;
	}

	/**
	 * True when accounts have logged in on this device before.
	 */
	public boolean hasLoginRecord() {
		List<UserDetailP> users = ApiManager.getDataManager().getLocalUsers();
		// null and an empty list both mean there is no record.
		return users != null && users.size() > 0;
	}

	public boolean isLoggedIn() {
		return ApiManager.getDataManager().isLoggedIn();
	}

	@Override
	public UserDetailP getCurrentUser() {
		return ApiManager.getDataManager().getCurrentUser();
	}

	public AppController getAppController() {
		return this;
	}

	@Override
	public Navigator getNavigator() {
		// Created on first use, then kept for the session.
		if (navigator == null) {
			navigator = new Navigator.RouterNavigator();
		}
		return navigator;
	}

	public AppConfig getAppConfig() {
		return AppContext.getInstance().getAppConfig();
	}

	@Override
	public BaseRouter getRouter() {
		// Read from AppConfig on each call, never cached.
		return getAppConfig().router;
	}

	@Override
	public BaseRouter getFunctionRouter() {
		return getRouter();
	}

	/**
	 * Keeps a value for this session, such as a payment SDK's result.
	 */
	public void put(String key, String value) {
		values.put(key, value);
	}

	@Override
	public Object getTempParam(String key, boolean remove) {
		return BasePresenter.TempStore.shared().get(key, remove);
	}

	@Override
	public Object getTempData(String key, boolean remove) {
		return getTempParam(key, remove);
	}

	/**
	 * PhotoActivity reads the albums back from the temp store under "albums:" + uid.
	 */
	@Override
	public void cacheAlbums(String uid, List<AlbumPhotoB> albums) {
		// For example, uid "42" is stored under "albums:42".
		BasePresenter.TempStore.shared().put("albums:" + uid, albums);
	}

	@Override
	public String getUserUpdateAction() {
		// The action is scoped to the package: package p gives "p.action.USER_UPDATE".
		return getPackageName() + ".action.USER_UPDATE";
	}

	@Override
	public String getTabAction() {
		return getPackageName() + ".action.TAB";
	}

	@Override
	public void sendIntent(Intent intent) {
		// This is a local broadcast, so receivers registered only through Context.registerReceiver
		// never get it.
		LocalBroadcastManager.getInstance(AppContext.getInstance().getContext()).sendBroadcast(intent);
	}

	/**
	 * The message service runs while a user is logged in.
	 */
	@Override
	public void onLoginFinished() {
		Class<?> service = getAppConfig().serviceClass;
		if (service != null) {
			Context context = AppContext.getInstance().getContext();
			context.startService(new Intent(context, service));
		}
	}

	@Override
	public void setLoginState(int state) {
		// Only state 0 does anything; every other value is ignored.
		if (state != 0) {
			return;
		}
		UserDetailP user = getCurrentUser();
		if (user != null) {
			// An empty session id ends the session but keeps the saved user.
			user.setSid("");
			ApiManager.getDataManager().saveCurrentUser(user);
		}
		// Stops the service that onLoginFinished started.
		Class<?> service = getAppConfig().serviceClass;
		if (service != null) {
			Context context = AppContext.getInstance().getContext();
			context.stopService(new Intent(context, service));
		}
	}

	private String getPackageName() {
		return AppContext.getInstance().getContext().getPackageName();
	}

	private void track(Application application) {
		// One registration per application, so calling register often adds no duplicate callbacks.
		if (application == null || application == trackedApplication) {
			return;
		}
		trackedApplication = application;
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Both created and resumed register, so the activity most recently created or
				// resumed is current.
				register(activity);
			}

			@Override
			public void onActivityResumed(Activity activity) {
				register(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				// Removed from any position. The current activity only changes if this one was
				// current, and then it falls back to the new last entry.
				activities.remove(activity);
				if (currentActivity == activity) {
					currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}
}
