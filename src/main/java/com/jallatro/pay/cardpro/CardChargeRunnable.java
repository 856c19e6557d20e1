/*
 * Charges one prepaid card. run sends the prepared url. Only when the server answers "1" does it
 * keep the order and start a status query, with itself as the callback; any other answer fails at
 * once, with that answer as the text. onStatus then, on success, sends an update carrying the
 * device IMEI. In every case it drops the kept order and reports success or failure with the money
 * as text.
 */
package com.jallatro.pay.cardpro;

import com.jallatro.pay.PayCallback;
import com.jallatro.pay.PayCardCallback;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

final class CardChargeRunnable implements Runnable, RechargeCardPayBack {
	final CardProPay pay;
	final StringBuffer url;
	final String ordernum, price, cardNo, cardPwd, orderid;
	final int payType;
	final PayCallback callback;

	CardChargeRunnable(CardProPay pay, StringBuffer url, String ordernum, String price, String cardNo, String cardPwd) {
		this.pay = pay;
		this.url = url;
		this.ordernum = ordernum;
		this.price = price;
		this.cardNo = cardNo;
		this.cardPwd = cardPwd;
		// These values are captured at construction, so a later pay that changes CardProPay's
		// order or callback does not change what this charge reports.
		this.orderid = pay.orderid;
		this.payType = pay.paymentInstance.payType;
		this.callback = CardProPay.payCallback;
	}

	public void run() {
		String answer = RechargeCardPay.getInstance().request(url);
		PayLog.Log("XOPayment:cardPay", "charge " + ordernum + " -> " + answer);
		if (!"1".equals(answer)) {
			callback.payCardResult(ordernum, orderid, payType, PayCardCallback.RESULT_FAIL, answer);
			return;
		}
		CardProPay.keepOrder(ordernum, true);
		RechargeCardPay.getInstance().queryRechargeCardStatus(price, cardNo, cardPwd, ordernum, this);
	}

	public void onStatus(int status, int money) {
		if (status == SUCCESS) {
			RechargeCardPay.getInstance().updateRechargeCardStatus(money, cardNo, cardPwd, ordernum,
					PubUtils.getImei(pay.context));
		}
		CardProPay.keepOrder(ordernum, false);
		callback.payCardResult(ordernum, orderid, payType,
				status == SUCCESS ? PayCardCallback.RESULT_SUCCESS : PayCardCallback.RESULT_FAIL, String.valueOf(money));
	}
}
