/*
 * Runnable that holds every parameter of one PayApi payment request. run submits the request with
 * a PayResultCallback that reads this task's activity and orderId when the result arrives.
 */
package com.b.a.pay;

import android.app.Activity;

import com.jallatro.pay.util.PubUtils;

final class PayTask implements Runnable
  {
    PayTask(PayCore owner, Activity activity, int channel, String appId, String productName, String productDesc, String extraData, String notifyUrl, String orderId)
    {
      this.owner = owner;
      this.activity = activity;
      this.channel = channel;
      this.appId = appId;
      this.productName = productName;
      this.productDesc = productDesc;
      this.extraData = extraData;
      this.notifyUrl = notifyUrl;
	  this.orderId = orderId;
    }

    final PayCore owner;
    final Activity activity;
    final int channel;
    final String appId;
	final String productName;
	final String productDesc;
	final String extraData;
	final String notifyUrl;
	final String orderId;

    public final void run()
    {
      // The first argument comes from PubUtils for the activity and is separate from the appId
      // field passed third. orderId is not sent; it is kept for reporting the result.
      com.branefen.billing.PayApi.pay(PubUtils.getAppID(activity), channel, appId, productName, productDesc,extraData, notifyUrl, new PayResultCallback(this));
	}
  }
