/*
 * Static wrappers pass their arguments to the native getData overloads from the "util" library,
 * which loads at class initialization. A failed load is caught, so native calls then throw
 * UnsatisfiedLinkError.
 */
package com.app.util;

import android.content.Context;

public class NUtil {

	static {
		try {
			System.loadLibrary("util");
		} catch (Exception | UnsatisfiedLinkError ex) {
		}
	}

	public NUtil() {
	}

	public static void initialize(Context mContext) {
	}

	public static String fetchData(Context mContext, String data) {
		return getData(mContext, data);
	}

	public static void sendData(Context mContext, Object data) {
		getData(mContext, data);
	}

	public static native String getData(Context mContext, String data);

	public static native void getData(Context mContext, Object data);
}
