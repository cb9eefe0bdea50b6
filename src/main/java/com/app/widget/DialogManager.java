package com.app.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.zennelio.main.R;

/**
 * Shows the app's message dialogs.
 */
public class DialogManager
{
	/**
	 * One shared instance, created at class load. It holds no state, so the context passed to each
	 * call decides where the dialog shows.
	 */
	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance()
	{
		return instance;
	}

	/**
	 * A dialog with the message and one button that closes it.
	 */
	public void showDialog(Context context, int messageResId)
	{
		// With a null listener, OK only dismisses the dialog.
		new AlertDialog.Builder(context).setMessage(messageResId).setPositiveButton(R.string.text_ok, null).show();
	}
}
