/*
 * Makes one status query and passes both values, status[0] as status and status[1] as money, to
 * the callback, even when the status is still WAITING.
 */
package com.jallatro.pay.cardpro;

final class QueryStatusRunnable implements Runnable {
	final RechargeCardPay action;
	final StringBuffer url;
	final RechargeCardPayBack callback;

	QueryStatusRunnable(RechargeCardPay action, StringBuffer url, RechargeCardPayBack callback) {
		this.action = action;
		this.url = url;
		this.callback = callback;
	}

	public void run() {
		int[] status = action.queryStatus(url);
		callback.onStatus(status[0], status[1]);
	}
}
