/* Stand-in for the game engine's bridge: it logs and keeps the last pay result, and quits by finishing the activity. */
package com.hotheadgames.android.horque;

import android.app.Activity;
import android.util.Log;

public class w {
	private static final w bridge = new w();
	/** The last pay result: code|productId|orderId|desc|token|payType. */
	public static volatile String lastResult;

	public static w a(Activity activity) {
		return bridge;
	}

	public void a(int code, String productId, String orderId, String desc, String token, int payType) {
		lastResult = code + "|" + productId + "|" + orderId + "|" + desc + "|" + token + "|" + payType;
		Log.d("w", "pay result " + lastResult);
	}

	public static void l(Activity activity) {
		activity.finish();
	}
}
