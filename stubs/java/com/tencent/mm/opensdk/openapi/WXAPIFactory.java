// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), the payment SDK the app calls: factory
// of the API handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI(appId);
	}
}
