/*
 * Reports login, exit and purchase events to MessageManager. login must run first, because it
 * initializes MessageManager with the game id, the channel id and the signature string from
 * CheckMd5 before posting.
 */
package com.branefen.core.sdk;

import android.app.Activity;

import com.branefen.core.SdkHelper;
import com.branefen.core.pay.PayCore;
import com.jallatro.client.MessageManager;
import com.jallatro.pay.util.CheckMd5;

import java.util.Map;

public final class MessageSdk extends BaseSdk {
	
	@Override
	public final void login(Activity activity) {
		CheckMd5 cMd5 = new CheckMd5();
		String md5="";
		// Starts from an empty string; the returned value is what MessageManager.init receives.
		md5 = cMd5.getSingInfo(md5, activity);
		MessageManager.getInstance().init(activity, SdkHelper.getGameId(),
				SdkHelper.getChannelId(), md5);
		MessageManager.getInstance().postMsg("login_1", "");
	}
	
	@Override
	public final void exit() {
		// 退出
		MessageManager.getInstance().postMsg("tuichu", "");
	}
	
	@Override
	public final void pay(String type, String receiptData, String bundleId) {
		SdkHelper.logEvent("Analytics_jallatro", "type=" + type
				+ " receiptId=" + receiptData+" bundleID="+bundleId+" TeamID="+SdkHelper.getTeamId());
		// The index from PayCore.getProductIndex is sent as a string alongside the bundle id. type
		// and receiptData reach only the analytics log.
		int index = PayCore.getProductIndex(bundleId);
		MessageManager.getInstance().postMsg("pay", bundleId, "" + index, "0", SdkHelper.getTeamId());
	}

	@Override
	public final void track(String paramString, Map paramMap) {
		
	}
}
