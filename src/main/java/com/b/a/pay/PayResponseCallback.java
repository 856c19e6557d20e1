/*
 * Translates the platform pay-center response into a PayCore result. Every handled status
 * dismisses the wait dialog, then calls notifyResult with a result code, the extraInfo given at
 * construction, an order id only on success, and 3 as the last argument.
 */
package com.b.a.pay;

import com.branefen.core.SdkHelper;
import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

final class PayResponseCallback
  implements IDKSDKCallBack
{
  final String purchaseId;
  final String signKey;
  /**
   * Receives payBackDesc from BridetraPay.pay and is the value reported back with every result.
   */
  final String extraInfo;
  PayResponseCallback(String purchaseId, String signKey, String extraInfo)
  {
    this.purchaseId = purchaseId;
    this.signKey = signKey;
	this.extraInfo = extraInfo;
  }
  
  public final void onResponse(String response)
  {
    SdkHelper.log("GamePropsActivity Response=" + response);
    try
    {
      // Unparsable JSON or a missing function_status_code throws and is printed, so neither
      // dismissWait nor notifyResult runs.
      JSONObject jSONObject = new JSONObject(response);
      int statusCode = jSONObject.getInt("function_status_code");
      // Status mapping: 3010 gives 0 with the order id; 3011, 3013 and 3015 give 1; 3012 and 3014
      // give 4; any other value gives 2. Every case except 3010 passes an empty order id.
      if (statusCode == 3010)
      {
        // bd_order_id is optional; when it is absent, success is still reported with a null order
        // id.
        String mOrderId = null;
        if (jSONObject.has("bd_order_id")) {
          mOrderId = jSONObject.getString("bd_order_id");
        }
        if (jSONObject.has("bd_order_status")) {
          jSONObject.getString("bd_order_status");
        }
        if (jSONObject.has("bd_order_product_id")) {
          jSONObject.getString("bd_order_product_id");
        }
        if (jSONObject.has("bd_order_pay_channel")) {
          jSONObject.getString("bd_order_pay_channel");
        }
        if (jSONObject.has("bd_order_price")) {
          jSONObject.getString("bd_order_price");
        }
        if (jSONObject.has("bd_order_price_original")) {
          jSONObject.getString("bd_order_price_original");
        }
        SdkHelper.log("GamePropsActivity 购买成功：purchaseId=" + purchaseId + " mOrderId=" + mOrderId);
        PayCore.dismissWait(null);
		PayCore.notifyResult(0, extraInfo, mOrderId,3);
      }
      else if (statusCode == 3015)
      {
        PayCore.dismissWait(null);
		PayCore.notifyResult(1, extraInfo, "",3);
		
      }
      else if (statusCode == 3014)
      {
        PayCore.dismissWait(null);
		PayCore.notifyResult(4, extraInfo, "",3);
		
      }
      else if (statusCode == 3011)
      {
        PayCore.dismissWait(null);
		PayCore.notifyResult(1, extraInfo, "",3);
		
      }
      else if (statusCode == 3013)
      {
        PayCore.dismissWait(null);
		PayCore.notifyResult(1, extraInfo, "",3);
      }
      else if (statusCode == 3012)
      {
        PayCore.dismissWait(null);
		PayCore.notifyResult(4, extraInfo, "",3);
      }
      else
      {
        PayCore.dismissWait(null);
		PayCore.notifyResult(2, extraInfo, "",3);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
