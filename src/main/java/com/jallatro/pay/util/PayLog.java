/*
 * Logs at debug level through android.util.Log under the given tag.
 */
package com.jallatro.pay.util;

public class PayLog {
	public static void Log(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
