/*
 * Declares the result codes and the single callback through which a recharge-card payment reports
 * its order ids, outcome and amount.
 */
package com.jallatro.pay;

public interface PayCardCallback {
	 static final int RESULT_SUCCESS = 0;// 支付成功
	 static final int RESULT_CANCLE = 1;// 支付取消或者中断
	 static final int RESULT_FAIL = 2;// 支付失败
	 /**
	  * Card success and general success share the value 0.
	  */
	 static final int CARD_PAY_RESULT_SUCCESS = RESULT_SUCCESS;// 点卡支付成功
	 static final int RESULT_FAIL_TIMEINTERVAL = 3;// 判断支付间隔时间失败
	/**
	 * 点卡支付回调接口
	 * 
	 * @param orderId
	 *            订单号
	 * @param game_orderId
	 *            游戏需要的订单号
	 * @param result
	 *            支付结果 RESULT_SUCCESS:支付成功RESULT_CANCLE:支付取消或者中断,RESULT_FAIL:支付失败
	 * @param money
	 *            支付金额
	 * 
	 */
	public abstract void payCardResult(String orderId, String game_orderId,
			int result, int money);

 
}
