/*
 * Fetches payment configuration from a server on a background thread and applies it. The JSON
 * "game" value becomes gameType, selects a PayCore.setPayVisibility combination and is stored as
 * the AdConfig ad type. startLoading chooses between an offline default and a network load.
 * ConfigLoadTask builds the URL and calls loadConfig, which calls applyJson, and parseConfig
 * applies the same JSON from a string. The singleton's static context is shared with
 * ConfigLoadTask.
 */
package com.b.a.pay;

import android.content.Context;

import com.branefen.core.AdConfig;
import com.branefen.core.SdkHelper;
import com.jallatro.pay.Payment;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class PayConfigLoader {
	/**
	 * This thread is never started. startLoading replaces it, because isAlive is false for an
	 * unstarted thread.
	 */
	private PayConfigLoader(Context paramContext) {
		this.loadThread = new Thread(new ConfigLoadTask(this));
		context = paramContext;
	}

	static Context context;
	Thread loadThread;
	private static PayConfigLoader instance = null;
	/**
	 * The base URL comes from the pay.server system property when it is set, otherwise from the
	 * built-in default. ConfigLoadTask appends the query string.
	 */
	protected static String configUrl = System.getProperty("pay.server", "http://203.0.113.10:8080") + "/config/changeRecharge";
	/**
	 * volatile because the load thread writes it while other threads read it through getGameType.
	 * It starts at 1.
	 */
	private volatile int gameType = 1;

	/**
	 * Only the first context is kept; later calls return the existing instance and leave the
	 * static context unchanged.
	 */
	public static PayConfigLoader getInstance(Context paramContext) {
		if (instance == null) {
			instance = new PayConfigLoader(paramContext);
		}
		return instance;
	}

	/**
	 * With net state 0, no request is made and the settings applied match server game 3. Otherwise
	 * a new Thread is started only when none is running, since a finished Thread cannot be started
	 * again.
	 */
	public final void startLoading() {
		if (SdkHelper.getNetState() == 0) {
			this.gameType = 3;
			PayCore.setPayVisibility(false, true, true);
		} else if (!this.loadThread.isAlive()) {
			this.loadThread = new Thread(new ConfigLoadTask(this));
			this.loadThread.start();
		}
	}

	public final void loadConfig(String url) {
		// Without network, no request is sent and gameType takes whatever AdConfig.getAdType
		// returns after a reset.
		if (!PayCore.isNetworkOk(SdkHelper.getActivity())) {
			AdConfig.reset();
			gameType = AdConfig.getAdType();
			return;
		}
		HttpClient client = new DefaultHttpClient();
		// Connect and read waits are each capped at 10000 ms, so a stalled server ends the load
		// with a printed exception and no config change.
		client.getParams().setParameter("http.connection.timeout", 10000);
		client.getParams().setParameter("http.socket.timeout", 10000);
		try {
			HttpResponse localHttpResponse = client.execute(new HttpGet(url));
			HttpEntity localHttpEntity = localHttpResponse.getEntity();
			if (localHttpEntity != null) {
				String str = EntityUtils.toString(localHttpEntity);
				this.applyJson(new JSONObject(str));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			// Runs whether the request or parsing failed, so the client's connections are always
			// released.
			client.getConnectionManager().shutdown();
		}
	}


	public final int getGameType() {
		return this.gameType;
	}

	/**
	 * All five keys must be present as ints. A missing or non-int key throws before gameType is
	 * set, leaving both gameType and AdConfig unchanged. The carrier values and otherChargeType
	 * are only logged.
	 */
	private void applyJson(JSONObject paramJSONObject) {
		try {
			int ydMM = paramJSONObject.getInt("chinaMobile");
			int ltMM = paramJSONObject.getInt("unicom");
			int dxMM = paramJSONObject.getInt("telicom");
			int otherCharge = paramJSONObject.getInt("otherChargeType");
			int game = paramJSONObject.getInt("game");
			this.gameType = game;
			SdkHelper.log("exceJson chinaMobile=" + ydMM + " unicom=" + ltMM + " telicom=" + dxMM
					+ " otherCharge=" + otherCharge + " game=" + game);
			// Mapping: game 2 gives (true, true, true), game 3 gives (false, true, true), and game
			// 1 or any other value gives (true, false, false).
			if (1 != game) {
				if (2 == game) {
					PayCore.setPayVisibility(true, true, true);
				} else if (3 == game) {
					PayCore.setPayVisibility(false, true, true);
				} else {
					PayCore.setPayVisibility(true, false, false);

				}
			} else {
				PayCore.setPayVisibility(true, false, false);
			}

			AdConfig.reset();
			AdConfig.setAdType(this.gameType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null or empty input only logs. Invalid JSON throws JSONException, which is printed, and no
	 * settings change.
	 */
	public final void parseConfig(String config) {
		if ((config != null) && (!"".equals(config))) {
			try {
				applyJson(new JSONObject(config));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			SdkHelper.log("exceString 空值");
		}
	}

	/**
	 * Six Payment support values joined by commas in fixed order; values a through f give
	 * "a,b,c,d,e,f".
	 */
	public static String getSupportList() {
		return Payment.ydMGSupport + "," + Payment.ydMMSupport + ","
				+ Payment.ltSupport + "," + Payment.dxSupport + ","
				+ Payment.otherAlipaySupport + ","
				+ Payment.otherWXSupport;
	}
}
