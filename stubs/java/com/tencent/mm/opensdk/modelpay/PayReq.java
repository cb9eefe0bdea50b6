// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), the payment SDK the app calls: a
// payment request.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign;

	/** Checks that every field is filled; an incomplete request is not sent. */
	public boolean checkArgs() {
		for (String s : new String[] { appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign }) {
			if (s == null || s.length() == 0) {
				return false;
			}
		}
		return true;
	}
}
