package com.jallatro.pay.cardpro;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Repeating timer task that polls a card order's status. The first final status cancels the timer
 * and reaches the callback once. WAITING keeps polling until MAX_TIMES_PERIOD has passed since
 * this task was built; the timer then stops with no callback.
 */
final class QueryStatusTimerTask extends TimerTask {
	final RechargeCardPay action;
	final StringBuffer url;
	final Timer timer;
	final RechargeCardPayBack callback;
	/**
	 * Set at construction, not at the first run, so the time limit counts from when the task is
	 * built.
	 */
	final long start = System.currentTimeMillis();

	QueryStatusTimerTask(RechargeCardPay action, StringBuffer url, Timer timer, RechargeCardPayBack callback) {
		this.action = action;
		this.url = url;
		this.timer = timer;
		this.callback = callback;
	}

	public void run() {
		int[] status = action.queryStatus(url);
		if (status[0] != RechargeCardPayBack.WAITING) {
			timer.cancel();
			callback.onStatus(status[0], status[1]);
		} else if (System.currentTimeMillis() - start >= action.MAX_TIMES_PERIOD) {
			// 超时: 订单留在 cardNum 中, 下次 queryCardInitOrderId 再查
			timer.cancel();
		}
	}
}
