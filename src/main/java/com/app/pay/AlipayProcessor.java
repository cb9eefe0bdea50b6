package com.app.pay;

import com.app.ui.BaseActivity;

/**
 * The Alipay processor under the name AppRouter imports; payments go through PayProcessor.
 */
public class AlipayProcessor {

	private static AlipayProcessor instance = null;

	/**
	 * Synchronized so two threads never create two instances.
	 */
	public static synchronized AlipayProcessor getInstance() {
		if (instance == null) {
			instance = new AlipayProcessor();
		}
		return instance;
	}

	/**
	 * Passes straight to PayProcessor; true only when that call started a payment.
	 */
	public boolean pay(BaseActivity activity, String payType, String orderId) {
		return PayProcessor.getInstance().pay(activity, payType, orderId);
	}
}
