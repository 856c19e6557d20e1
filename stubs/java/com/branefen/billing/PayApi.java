/*
 * Stand-in for the message-pay billing SDK: no billing here. Every pay is refused (1, not paid) unless a test's
 * own call set it paid; the extra data comes back as attach.
 */
package com.branefen.billing;

import com.jallatro.pay.PayCallback;

public class PayApi {
	private static boolean paid;

	public static void setPaid(boolean paid) {
		PayApi.paid = paid;
	}

	public static void pay(String appId, int price, String payCode, String productName, String productDesc,
			String extraData, String notifyUrl, PayCallback callback) {
		String orderNo = paid ? appId + "_" + System.currentTimeMillis() : "";
		callback.payResult(0, paid ? 0 : 1, orderNo, extraData, paid ? "paid" : "not paid");
	}
}
