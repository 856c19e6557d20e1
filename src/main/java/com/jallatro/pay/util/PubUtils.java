/*
 * Static helpers that read app and device values through a Context. The package, meta-data and
 * phone lookups turn failures into 0 or an empty string instead of throwing.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class PubUtils {
	public static int getVserionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getGameID(Context context) {
		return getMetaData(context, "GAME_ID");
	}

	public static String getAppID(Context context) {
		return getMetaData(context, "APP_ID");
	}

	/** a meta-data value of the manifest's application, "" when it has none */
	public static String getMetaData(Context context, String name) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// Non-text values come back as text through String.valueOf. For example, GAME_ID given
			// as 123 in the manifest is returned as "123".
			return meta == null || meta.get(name) == null ? "" : String.valueOf(meta.get(name));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getIMSI(Context context) {
		return getPhoneId(context, true);
	}

	public static String getImei(Context context) {
		return getPhoneId(context, false);
	}

	private static String getPhoneId(Context context, boolean subscriber) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// One reader serves both ids: subscriber true asks for the SIM's IMSI, false for the
			// device IMEI. A null answer becomes "".
			String id = subscriber ? tm.getSubscriberId() : tm.getDeviceId();
			return id == null ? "" : id;
		} catch (Exception e) {
			// 没有权限或设备不提供
			return "";
		}
	}

	public static int getIdentifier(Context context, String name, String type) {
		// Gives 0 when the app's own package has no resource of that name and type.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static String strLen2(String s, int len) {
		// Cuts s to at most len characters: strLen2("abcdef", 4) gives "abcd", and shorter strings
		// come back unchanged. len must not be negative when s is longer.
		return s.length() > len ? s.substring(0, len) : s;
	}
}
