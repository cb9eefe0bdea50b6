// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), the payment SDK the app calls: the API
// handle. No billing service or payment client here: the client counts as not installed, and
// every sent payment is answered "cancelled" (code -2) on the main thread. Only a test may set
// another answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {

	private static int answer = -2;
	private String appId;
	private IWXAPIEventHandler handler;

	IWXAPI(String appId) {
		this.appId = appId;
	}

	/** Test only: the result code that later payments are answered with (0 = paid). */
	public static void setAnswerForTest(int code) {
		answer = code;
	}

	public boolean registerApp(String appId) {
		this.appId = appId;
		return true;
	}

	/** Keeps the handler that responses go to; the intent carries no response here. */
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		this.handler = handler;
		return false;
	}

	public boolean isWXAppInstalled() {
		return false;
	}

	/** API level of the installed payment client; 0 when none. */
	public int getWXAppSupportAPI() {
		return 0;
	}

	/** Sends a payment request; the handler gets a payment response (type 5). */
	public boolean sendReq(BaseReq req) {
		if (!(req instanceof PayReq) || !((PayReq) req).checkArgs()) {
			return false;
		}
		final IWXAPIEventHandler target = handler;
		final int code = answer;
		if (target != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					target.onResp(new BaseResp(5, code));
				}
			});
		}
		return true;
	}
}
