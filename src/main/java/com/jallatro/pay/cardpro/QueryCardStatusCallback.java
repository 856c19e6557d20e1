/*
 * Status callback for recovering a kept order. WAITING is ignored; any final status drops the
 * order from the kept set and reports it through CardProPay.payCardCallback with an empty game
 * order id.
 */
package com.jallatro.pay.cardpro;

import com.jallatro.pay.PayCardCallback;

final class QueryCardStatusCallback implements RechargeCardPayBack {
	final String ordernum;

	QueryCardStatusCallback(String ordernum) {
		this.ordernum = ordernum;
	}

	public void onStatus(int status, int money) {
		if (status == WAITING) {
			return;
		}
		CardProPay.keepOrder(ordernum, false);
		CardProPay.payCardCallback.payCardResult(ordernum, "",
				status == SUCCESS ? PayCardCallback.RESULT_SUCCESS : PayCardCallback.RESULT_FAIL, money);
	}
}
