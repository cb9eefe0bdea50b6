package com.app.controller;

import android.app.Activity;
import android.content.Intent;

import com.app.model.ProcessFlow;
import com.app.model.form.BaseModel;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.user.api.BaseRouter;

import java.util.List;

/**
 * What presenters, processes and the router reach of the running app: the current screen and
 * process, the routers, the temp store and the app's broadcasts. SessionManager implements it.
 */
public interface AppController {
	/**
	 * Returns the most recently resumed activity that is still open, or null when none is open.
	 */
	Activity getCurrentActivity();

	/**
	 * Returns null when no flow is running; callers then open the main screen themselves.
	 */
	ProcessFlow getCurrentProcess();

	UserDetailP getCurrentUser();

	BaseRouter getRouter();

	BaseRouter getFunctionRouter();

	Navigator getNavigator();

	/**
	 * Reads a value put with Navigator.putParam; remove takes it out of the store.
	 */
	Object getTempParam(String key, boolean remove);

	/**
	 * Reads the same store as getTempParam.
	 */
	Object getTempData(String key, boolean remove);

	void cacheAlbums(String uid, List<AlbumPhotoB> albums);

	/**
	 * Local broadcast action sent when the current user's profile changed.
	 */
	String getUserUpdateAction();

	/**
	 * Local broadcast action that switches the main screen's tab (extra "tabIndex").
	 */
	String getTabAction();

	/**
	 * Sends the intent as a local broadcast.
	 */
	void sendIntent(Intent intent);

	/**
	 * A requestCode of 0 or more asks for a result. finish closes the current screen after the new
	 * one is started.
	 */
	void launch(Class<? extends Activity> cls, BaseModel form, boolean finish, int requestCode);

	/**
	 * 0 logs the current user out: the session id is dropped, the login history stays.
	 */
	void setLoginState(int state);

	/**
	 * Called once a login completes; it starts the message service if one is configured.
	 */
	void onLoginFinished();
}
