/*
 * Base for pay methods that holds the activity and a shared Payment. pay only copies the order
 * onto that Payment, from which code such as CardChargeRunnable reads payType back.
 */
package com.jallatro.pay;

import android.app.Activity;

public class BasePay {
	public Activity context;
	public Payment paymentInstance;

	public BasePay(Activity context, Payment paymentInstance) {
		this.context = context;
		this.paymentInstance = paymentInstance;
	}

	public void pay(int money, int payType, String productId, String telNum,
			String payString, PayCallback callback) {
		paymentInstance.money = money;
		paymentInstance.payType = payType;
		paymentInstance.productId = productId;
		paymentInstance.payString = payString;
		paymentInstance.callback = callback;
	}
}
