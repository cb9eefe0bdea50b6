// Stand-in for the payment SDK under com.d.a.b (as the app names it): the API handle. No billing
// service or payment client here: the client counts as not installed, and every sent payment is
// answered "cancelled" (code -2) on the main thread. Only a test may set another answer.
package com.d.a.b.g;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

	private static int answer = -2;
	private String appId;
	private b_2 handler;

	a_2(String appId) {
		this.appId = appId;
	}

	/** Test only: the result code that later payments are answered with (0 = paid). */
	public static void setAnswerForTest(int code) {
		answer = code;
	}

	/** Registers the app id. */
	public boolean a(String appId) {
		this.appId = appId;
		return true;
	}

	/** Keeps the handler that responses go to; the intent carries no response here. */
	public boolean a(Intent intent, b_2 handler) {
		this.handler = handler;
		return false;
	}

	/** Whether the payment client is installed. */
	public boolean a() {
		return false;
	}

	/** API level of the installed payment client; 0 when none. */
	public int b() {
		return 0;
	}

	/** Sends a payment request; the handler gets a payment response (type 5). */
	public boolean a(com.d.a.b.d.a_2 req) {
		if (!(req instanceof com.d.a.b.f.a_2) || !((com.d.a.b.f.a_2) req).b()) {
			return false;
		}
		final b_2 target = handler;
		final int code = answer;
		if (target != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					target.a(new com.d.a.b.d.b_2(5, code));
				}
			});
		}
		return true;
	}
}
