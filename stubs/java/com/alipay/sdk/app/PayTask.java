// Stand-in for the Alipay client SDK's PayTask. No payment client or billing service here: every
// payment is answered as cancelled by the user (resultStatus 6001), an empty order as a bad
// request (4001). Only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static String answer = "6001";

	/**
	 * The activity is ignored; Alipay's PayTask pays through it.
	 */
	public PayTask(Activity activity) {
	}

	/** Test only: the resultStatus that later payments are answered with ("9000" = paid). */
	public static void setAnswerForTest(String status) {
		answer = status;
	}

	/** Blocks while the client pays; returns the client's result string. */
	public String pay(String orderInfo, boolean showLoading) {
		String status = orderInfo == null || orderInfo.isEmpty() ? "4001" : answer;
		return "resultStatus={" + status + "};memo={};result={}";
	}
}
