/*
 * Handles package-added broadcasts by taking the installed package's name from the intent data.
 * When I.a(context).b of that name yields a nonzero value, it records "install_num" in one of two
 * ways. If b_2.d().f() is non-null, the count goes through a_2 at once; otherwise the key is
 * handed to g_2.g. Every other action is ignored.
 */
package com.bridetra.platform.single.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridetra.platform.single.f.b_2;
import com.bridetra.platform.single.util.A;
import com.bridetra.platform.single.util.I;
import com.bridetra.platform.single.util.g_2;

public class DKSingleAppReceiver extends BroadcastReceiver {
	private static A logger = A.a(DKSingleAppReceiver.class.getSimpleName());
	private static final int PACKAGE_NAME_START_INDEX = 8;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null) {
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				String data = intent.getDataString();
				logger.c("onReceive ACTION_PACKAGE_ADDED");
				// The data must be longer than the eight prefix characters, so a bare "package:"
				// with no name after it is logged and dropped.
				if (data != null && data.length() > PACKAGE_NAME_START_INDEX) {
					// skip the "package:" prefix of the data string
					String strAppPackageName = data.substring(PACKAGE_NAME_START_INDEX);
					if (I.a(context).b(strAppPackageName).longValue() != 0L) {
						logger.c("onReceive  downloadId != 0");
						if (b_2.d().f() != null) {
							com.bridetra.platform.single.n.a_2.a().a("install_num", "", "", 1);
						} else {
							logger.c("onReceive  appcontext == null");
							g_2.g("install_num");
						}
					}
				} else {
					logger.c("onReceive  data <= PACKAGE_NAME_START_INDEX");
				}
			}
		} else {
			logger.c("onReceive intent == null");
		}
	}
}
