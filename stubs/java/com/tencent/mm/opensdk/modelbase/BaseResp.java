// Stand-in for WeChat's open SDK (com.tencent.mm.opensdk), the payment SDK the app calls: a
// response. getType() is the response type (5 = payment); errCode is the result code (0 = paid,
// -2 = cancelled).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

	public int errCode;
	private final int type;

	public BaseResp(int type, int code) {
		this.type = type;
		this.errCode = code;
	}

	public int getType() {
		return type;
	}
}
