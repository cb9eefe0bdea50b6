package com.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.controller.SessionManager;
import com.app.model.form.ParamForm;
import com.app.util.AppLog;

import org.json.JSONObject;

/**
 * Opens the screen a push payload names. The payload is JSON in the extra "payload" (bytes or a
 * string): "type" is "chat" for the chat with "uid", anything else for that user's profile.
 */
public abstract class Receiver extends BroadcastReceiver {

	public static final String EXTRA_PAYLOAD = "payload";

	public abstract Class<?> getChatActivityClass();

	public abstract Class<?> getDetailsActivityClass();

	@Override
	public void onReceive(Context context, Intent intent) {
		// The byte array wins; the string extra is read only when there are no bytes.
		byte[] bytes = intent.getByteArrayExtra(EXTRA_PAYLOAD);
		// new String(bytes) decodes with the platform charset, UTF-8 on Android.
		String payload = bytes != null ? new String(bytes) : intent.getStringExtra(EXTRA_PAYLOAD);
		if (TextUtils.isEmpty(payload)) {
			return;
		}
		// Bad JSON or a failed start is only logged, not thrown.
		try {
			JSONObject json = new JSONObject(payload);
			String uid = json.optString("uid");
			// No uid means no target screen, so the push is dropped.
			if (TextUtils.isEmpty(uid)) {
				return;
			}
			ParamForm form = new ParamForm();
			form.setUid(uid);
			// Any type other than exactly "chat", a missing one included, opens the profile.
			Class<?> target = "chat".equals(json.optString("type")) ? getChatActivityClass()
					: getDetailsActivityClass();
			Intent open = new Intent(context, target);
			open.putExtra(SessionManager.EXTRA_PARAM, form);
			// Needed to start an activity from a receiver's context, which has no task of its own.
			open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(open);
		} catch (Exception e) {
			AppLog.info("Receiver", "bad payload " + payload);
		}
	}
}
