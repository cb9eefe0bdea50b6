/*
 * Reads and writes typed values in the app's private shared-preferences file "yf", committing each
 * write immediately.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.AppContext;

public class PreferenceUtil {
	private static Context context;
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	@SuppressLint("CommitPrefEdits")
	private PreferenceUtil() {
		context = AppContext.getInstance().getContext();
		prefs = context
				.getSharedPreferences("yf", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static PreferenceUtil getInstance() {
		return new PreferenceUtil();
	}
	
	public void putString(String key, String value) {
		if (editor != null) {
			editor.putString(key, value);
			// commit writes synchronously on the calling thread. When editor is null the value is
			// dropped.
			editor.commit();
		}
	}
	
	public void putInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
			editor.commit();
		}
	}
	
	public void putLong(String key, long value) {
		if (editor != null) {
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public void putBoolean(String key, boolean value) {
		if (editor != null) {
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	public String getString(String key) {
		if (prefs != null) {
			// A missing key, or null prefs, makes the getters return null, 0 or false.
			return prefs.getString(key, null);
		}
		return null;
	}

	public int getInt(String key) {
		if (prefs != null) {
			return prefs.getInt(key, 0);
		}
		return 0;
	}
	
	public long getLong(String key) {
		if (prefs != null) {
			return prefs.getLong(key, 0L);
		}
		return 0;
	}

	public boolean getBoolean(String key) {
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}
}
