package com.app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Base of the app's screens: toasts and the one progress dialog a screen shows at a time.
 */
public class BaseActivity extends Activity
{
	private ProgressDialog progressDialog;

	public void showToast(String msg)
	{
		toast(msg, Toast.LENGTH_SHORT);
	}

	protected void toast(CharSequence msg, int duration)
	{
		// Null or empty messages show nothing.
		if (!TextUtils.isEmpty(msg))
		{
			Toast.makeText(this, msg, duration).show();
		}
	}

	/**
	 * Shows the progress dialog with the message, or changes the message of the one showing. A
	 * screen that is closing shows none.
	 */
	public void showProgress(String msg, boolean cancelable)
	{
		// A dialog cannot be shown on a finishing or destroyed activity, so nothing is shown then.
		if (isFinishing() || isDestroyed())
		{
			return;
		}
		// One dialog is reused, so repeated calls change its text and flag instead of stacking
		// dialogs.
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(cancelable);
		if (!progressDialog.isShowing())
		{
			progressDialog.show();
		}
	}

	public void hideProgress()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy()
	{
		// The dialog is dismissed before the activity goes away, so it does not outlive its
		// window.
		hideProgress();
		super.onDestroy();
	}
}
