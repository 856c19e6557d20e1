/*
 * Sends one update request and only logs the server's answer; nothing else reads it.
 */
package com.jallatro.pay.cardpro;

import com.jallatro.pay.util.PayLog;

final class UpdateStatusRunnable implements Runnable {
	final RechargeCardPay action;
	final StringBuffer url;

	UpdateStatusRunnable(RechargeCardPay action, StringBuffer url) {
		this.action = action;
		this.url = url;
	}

	public void run() {
		PayLog.Log("RechargeCardPay", "update -> " + action.request(url));
	}
}
