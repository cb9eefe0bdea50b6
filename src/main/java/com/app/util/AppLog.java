package com.app.util;

import android.util.Log;

/**
 * The app's log; DEBUG and debug (the same switch under both names the code reads) follow
 * AppConfig.debug.
 */
public class AppLog {

	/**
	 * Used only by log(msg); the other methods take their own tag.
	 */
	private static final String TAG = "App";

	/**
	 * Neither flag is read in this class; every method logs whatever the flags are set to.
	 */
	public static boolean DEBUG = false;
	public static boolean debug = false;

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}
}
