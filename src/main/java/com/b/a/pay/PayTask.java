package com.b.a.pay;

import android.app.Activity;

import com.jallatro.pay.util.PubUtils;

final class PayTask implements Runnable
  {
    PayTask(PayCore paramPayCore, Activity activity, int channel, String appId, String property, String payId, String describe, String orderId, String str)
    {
      this.owner = paramPayCore;
      this.activity = activity;
      this.channel = channel;
      this.appId = appId;
      this.productName = property;
      this.productDesc = payId;
      this.extraData = describe;
      this.notifyUrl = orderId;
	  this.orderId = str;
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
      com.branefen.billing.PayApi.pay(PubUtils.getAppID(activity), channel, appId, productName, productDesc,extraData, notifyUrl, new PayResultCallback(this));
	}
  }
