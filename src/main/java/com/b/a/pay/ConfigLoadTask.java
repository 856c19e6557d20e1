/*
 * Runnable executed on PayConfigLoader's background thread. It builds the config request URL from
 * package, version, app, device and payment-support values, then hands the URL to loadConfig.
 */
package com.b.a.pay;

import com.branefen.core.SdkHelper;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PubUtils;

final class ConfigLoadTask implements Runnable {
	final PayConfigLoader loader;

	ConfigLoadTask(PayConfigLoader paramPayConfigLoader) {
		this.loader = paramPayConfigLoader;
	}

	@Override
	public final void run() {
		// Reads the static PayConfigLoader.context, so getInstance must already have been called
		// with a context. Any exception while building the URL or loading is printed, and the run
		// ends without applying config.
		try {
			String url = PayConfigLoader.configUrl + "?pname=" + PayConfigLoader.context.getPackageName() + "&version="
					+ PubUtils.getVserionCode(PayConfigLoader.context) + "" + PubUtils.getGameID(PayConfigLoader.context) + "&app="
					+ PubUtils.getAppID(PayConfigLoader.context) + "" + PubUtils.getIMSI(PayConfigLoader.context) + "&imei="
					+ PubUtils.getImei(PayConfigLoader.context) + "&support=" + PayConfigLoader.getSupportList() + "&uid="+Payment.getUserid();
			SdkHelper.log("PayConfig-> PayConfigUrl=" + PayConfigLoader.configUrl);
			this.loader.loadConfig(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
