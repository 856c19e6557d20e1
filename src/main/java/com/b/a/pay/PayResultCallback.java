/*
 * Reports a PayApi payment result back to PayCore. It dismisses the wait dialog for the task's
 * activity and forwards the result code with the task's orderId and 0 as the last argument.
 */
package com.b.a.pay;

import com.jallatro.pay.PayCallback;

final class PayResultCallback
  implements PayCallback
{
  PayResultCallback(PayTask task)
  {
	  this.pay = task;
  }
  /**
   * Card results are ignored.
   */
  @Override
  public final void payCardResult(String orderNo, String attach, int payChannel, int exitCode, String text)
  {
  }
  
  @Override
  public final void payResult(int payType, int opRetCode, String orderNo, String attach, String text)
  {
	  PayCore.dismissWait(pay.activity);
	  PayCore.notifyResult(opRetCode,pay.orderId,attach,0);
  }
  
  final PayTask pay;
}
