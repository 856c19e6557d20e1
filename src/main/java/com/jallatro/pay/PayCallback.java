/*
 * Callback pair through which pay results come back. Card payments use payCardResult, the other
 * pay uses payResult, and CardChargeRunnable reports every card charge through the first.
 */
package com.jallatro.pay;

public interface PayCallback {
	/**
	 * 点卡支付回调
	 * 
	 * @param orderNo   卡服务器的订单号
	 * @param attach    游戏的订单号
	 * @param payChannel 支付方式
	 * @param exitCode  PayCardCallback.RESULT_SUCCESS 或 RESULT_FAIL
	 * @param text      支付金额
	 */
	public abstract void payCardResult(String orderNo, String attach, int payChannel, int exitCode, String text);

	public abstract void payResult(int payType, int opRetCode, String orderNo, String attach, String text);
}
