// Stand-in for the payment SDK under com.d.a.b (as the app names it): factory of the API handle.
package com.d.a.b.g;

import android.content.Context;

public class c_2 {

	public static a_2 a(Context context, String appId) {
		return new a_2(appId);
	}
}
