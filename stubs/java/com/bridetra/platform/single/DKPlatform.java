/*
 * Stand-in for the bridetra DK SDK's DKPlatform: no SDK, sign-in or pay center can be had here. Each call answers
 * through its callback on the main looper, as the SDK does, with the JSON that the project's callbacks read:
 * init 5001 (and b_2 then holds the app context), login 7001 (not signed in), the pay center 3015 (cancelled)
 * unless a test's own call set nextPayAnswer.
 */
package com.bridetra.platform.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.f.b_2;
import com.bridetra.platform.single.item.GamePropsInfo;

public class DKPlatform {
	private static final DKPlatform instance = new DKPlatform();
	/** The pay center's next answer, for one pay; without it the pay is cancelled. */
	public static String nextPayAnswer;
	/** What the pay center was last asked for. */
	public static GamePropsInfo lastProps;
	public static int resumed, paused;

	public static DKPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object appId, Object appKey,
			Object appSecret, IDKSDKCallBack callback) {
		init(activity, landscape, mode, appId, appKey, callback);
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object appId, Object appKey,
			IDKSDKCallBack callback) {
		b_2.d().a(activity.getApplicationContext());
		answer("init", callback, "{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		answer("bdgameInit", callback, "{}");
	}

	public void invokeBDLogin(Activity activity, IDKSDKCallBack callback) {
		answer("invokeBDLogin", callback, "{\"function_code\":7001}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		answer("bdgameExit", callback, "{}");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		resumed++;
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		paused++;
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b, Object c, Object d,
			Object e, IDKSDKCallBack callback) {
		invokePayCenterActivity(activity, props, a, b, c, d, callback);
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b, Object c, Object d,
			IDKSDKCallBack callback) {
		lastProps = props;
		String response = nextPayAnswer != null ? nextPayAnswer : "{\"function_status_code\":3015}";
		nextPayAnswer = null;
		answer("invokePayCenterActivity " + props.id, callback, response);
	}

	private static void answer(final String call, final IDKSDKCallBack callback, final String response) {
		Log.d("DKPlatform", call + " -> " + response);
		new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
	}
}
