package com.app.activity.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.controller.AppController;
import com.app.controller.Navigator;
import com.app.controller.SessionManager;
import com.app.model.AppContext;
import com.app.model.protocol.BaseProtocol;
import com.app.ui.BaseView;
import com.zennelio.main.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the presenters: the app's services, the shared temp store and the check of a reply.
 * Each presenter gives its view through one of getView, getIView or getUiView.
 */
public abstract class BasePresenter
{
	public BaseView getView()
	{
		BaseView view = getIView();
		// getIView takes precedence. getUiView is asked only when getIView gives null.
		return view != null ? view : getUiView();
	}

	public BaseView getIView()
	{
		return null;
	}

	public BaseView getUiView()
	{
		return null;
	}

	/**
	 * Hooks the widget runs: onAttach and init once the presenter exists, initData, start and
	 * onStart after the widget's own hooks, onDestroy with the widget.
	 */
	public void onAttach() {}

	public void init() {}

	public void initData() {}

	public void start() {}

	public void onStart() {}

	public void onDestroy() {}

	public void reset() {}

	public AppController getAppController()
	{
		return SessionManager.getInstance().getAppController();
	}

	public AppController getController()
	{
		return getAppController();
	}

	public AppController getApiManager()
	{
		return getAppController();
	}

	public Navigator getNavigator()
	{
		return SessionManager.getInstance().getNavigator();
	}

	public TempStore getPreferences()
	{
		return TempStore.shared();
	}

	public TempStore getCache()
	{
		return TempStore.shared();
	}

	/**
	 * True when the reply can be read. A null reply (the request failed) is reported to the view
	 * as a toast; showError also reports a reply whose error is set.
	 */
	public boolean checkResult(BaseProtocol result, boolean showError)
	{
		BaseView view = getView();
		if (result == null)
		{
			Context context = AppContext.getInstance().getContext();
			if (view != null && context != null)
			{
				// The toast tells a failed request from a missing connection by checking the
				// network now.
				view.showToast(context.getString(isNetworkAvailable() ? R.string.error_request_fail : R.string.net_unable));
			}
			// This returns false even when there is no view or context to report to.
			return false;
		}
		// A reply whose error is set still returns true. Callers must check getError themselves.
		if (showError && view != null && result.getError() != BaseProtocol.Error.ErrorNone.getValue())
		{
			view.showToast(result.getError_reason());
		}
		return true;
	}

	public boolean checkResponse(BaseProtocol result, boolean showError)
	{
		return checkResult(result, showError);
	}

	public boolean checkCallbackData(BaseProtocol result, boolean showError)
	{
		return checkResult(result, showError);
	}

	public boolean isNetworkAvailable()
	{
		Context context = AppContext.getInstance().getContext();
		if (context == null)
		{
			// Without a context, the network is assumed to be available.
			return true;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The values one screen leaves for the next (Navigator.putParam, AppController.getTempParam,
	 * getPreferences and getCache all reach this one store).
	 */
	public static class TempStore
	{
		/**
		 * There is one store for the whole process. Values stay until they are removed or the
		 * process ends.
		 */
		private static final TempStore SHARED = new TempStore();

		private final Map<String, Object> values = new HashMap<String, Object>();

		public static TempStore shared()
		{
			return SHARED;
		}

		/**
		 * With remove set to true, the value is read and removed under the same lock. A missing
		 * key and a stored null both give null.
		 */
		public synchronized Object get(String key, boolean remove)
		{
			return remove ? values.remove(key) : values.get(key);
		}

		public synchronized void put(String key, Object value)
		{
			values.put(key, value);
		}
	}
}
