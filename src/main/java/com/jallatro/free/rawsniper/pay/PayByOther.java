/*
 * Connects the game to the DKPlatform SDK in pay mode. initSDK starts the SDK, and when the init
 * callback reports function_code 5001, initAds starts the game SDK as well. order opens the SDK
 * pay screen for one item. It then turns the reported status into a result code, which
 * onBillingFinish passes to w together with the item and order ids. The lifecycle hooks only
 * forward pause and resume to the SDK's statistics, and onExit runs the SDK exit flow before
 * calling w.
 */
package com.jallatro.free.rawsniper.pay;

import android.app.Activity;
import android.util.Log;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.hotheadgames.android.horque.w;

import org.json.JSONObject;

public class PayByOther {

	private static final boolean isLandScape  = true;
	/**
	 * Exceptions from init, and JSON errors in its reply, are printed and swallowed, so a failed
	 * init leaves initAds uncalled without telling the caller.
	 */
	public static void initSDK(final Activity activity) {
		try {
			DKPlatform.getInstance().init(activity, isLandScape, DKPlatformSettings.SdkMode.SDK_PAY,null, null, new IDKSDKCallBack()
			{
				@Override
				public void onResponse(String response) {
					Log.d("GameMainActivity", response);
					try {
						JSONObject localJSONObject = new JSONObject(response);
						if (localJSONObject.getInt("function_code") == 5001)
							initAds(activity);						
					} catch (Exception localJSONException) {
						localJSONException.printStackTrace();
						return;
					}
				}
			});
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	static void initAds(final Activity activity) {
		DKPlatform.getInstance().bdgameInit(activity,new IDKSDKCallBack()
		{
			@Override
			public void onResponse(String response) {
				Log.d("GameMainActivity", "bggameInit success");
			}
		});
	}
	
	public static void order(final Activity activity,final String productId,
			final String orderId,final String name,final int price) {
		Log.e("KK", "PayByOther->order: purchaseId="+productId + " key="+orderId);
		// price is in hundredths: 600 becomes 600/100F = 6.0 and reaches GamePropsInfo as the
		// string "6.0", and name fills both of the last two fields.
		GamePropsInfo gamePropsInfo = new GamePropsInfo(productId,
				String.valueOf(price/100F), name, name);
		// 通道
		gamePropsInfo.setThirdPay("qpfangshua");
		DKPlatform.getInstance().invokePayCenterActivity(activity, gamePropsInfo, null,
				null, null, null, new IDKSDKCallBack() {
					public void onResponse(String response) {
						String bd_orderid = null;
						String bd_statu = null;
						String bd_product_id = null;
						String bd_pay_channel = null;
						String bd_pay_price = null;
						Log.e("GamePropsActivity", response);
						try {
							JSONObject localJSONObject = new JSONObject(
									response);
							int function_status = localJSONObject
									.getInt("function_status_code");
							// Status 3010 gives code 0 and passes bd_order_id as the token, which
							// is null when the reply lacks it. 3011, 3013 and 3015 give 1, 3012
							// and 3014 give 4, and any other status gives 2. A reply that is not
							// JSON or has no function_status_code reaches no callback at all.
							if (function_status == 3010) {
								if (localJSONObject.has("bd_order_id"))
									bd_orderid = localJSONObject.getString("bd_order_id");
								if (localJSONObject.has("bd_order_status"))
									bd_statu = localJSONObject.getString("bd_order_status");
								if (localJSONObject.has("bd_order_product_id"))
									bd_product_id  = localJSONObject.getString("bd_order_product_id");
								if (localJSONObject.has("bd_order_pay_channel"))
									bd_pay_channel  = localJSONObject.getString("bd_order_pay_channel");
								if (localJSONObject.has("bd_order_price"))
									bd_pay_price  = localJSONObject.getString("bd_order_price");
								onBillingFinish(0,productId,orderId,"",bd_orderid);
							} else if (function_status == 3015)
								onBillingFinish(1,productId,orderId,"","");
							 else if (function_status == 3014)
								onBillingFinish(4,productId,orderId,"","");
							 else if (function_status == 3011)
								onBillingFinish(1,productId,orderId,"","");
							 else if (function_status == 3013)
								onBillingFinish(1,productId,orderId,"","");
							 else if (function_status == 3012)
								onBillingFinish(4,productId,orderId,"","");
							else
								onBillingFinish(2,productId,orderId,"","");
						} catch (Exception localJSONException) {
							localJSONException.printStackTrace();
						}
					}
				});
	}
	
	public static void onCreate(final Activity activity){
	}

	public static void onRestart(Activity activity){
	}
	
	public static void onStart(Activity activity){
	}

	public static void onStop(Activity activity){
	}
	
	/**
	 * Only onPause and onResume reach the SDK; the other lifecycle hooks do nothing.
	 */
	public static void onPause(Activity activity){
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
	}

	public static void onResume(Activity activity){
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
	}

	public static void finish(Activity activity){
	}
	
	public static void onDestroy(Activity activity){
	}

	public static void onNewIntent(Activity activity){
	}
	
	
	public static void onExit(final Activity activity) {
		// w is called only after the SDK answers the exit request, whatever that answer is.
		DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack(){
			@Override
			public void onResponse(String response) {
				w.a(activity);
				w.l(activity);
			}});
	}	
	static void onBillingFinish(int code, String orderID,String itemId,String itemDesc,String token) {
		// Every result goes to w with a null Activity and 6 as the last argument, whichever status
		// produced it.
		w.a((Activity) null).a(code, orderID,itemId,itemDesc,token, 6);
	}	
}
