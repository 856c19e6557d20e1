/*
 * Status callback for card orders; the pollers treat WAITING as not yet final and keep asking.
 */
package com.jallatro.pay.cardpro;

/** 充值卡订单状态回调 */
public interface RechargeCardPayBack {
	int WAITING = 0;
	int SUCCESS = 1;
	int FAILED = 2;

	/**
	 * @param status WAITING, SUCCESS 或 FAILED
	 * @param money  支付金额
	 */
	void onStatus(int status, int money);
}
