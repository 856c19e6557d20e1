/*
 * Sends package-added broadcasts to DKSingleAppReceiver. Installing the package recorded
 * beforehand, and no other, yields one "install_num" entry. That entry is expected in g_2.kept
 * before PayByOther.initSDK has run and in a_2.a().reported after it. A null intent and data too
 * short to hold a package name are checked only through the receiver's log lines.
 */
package com.bridetra.platform.single.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bridetra.platform.single.n.a_2;
import com.bridetra.platform.single.util.I;
import com.bridetra.platform.single.util.g_2;
import com.jallatro.free.rawsniper.pay.PayByOther;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DKSingleAppReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Delivers ACTION_PACKAGE_ADDED with the given data to the receiver class alone, then idles
	 * the main looper so its work ends before the asserts.
	 */
	private void added(String data) {
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse(data)).setClass(app, DKSingleAppReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadedPackageIsKeptThenReported() {
		I.a(app).record("com.example.downloaded", 7L);
		// The unrecorded package adds nothing, so the list holds only the entry from the recorded
		// one.
		added("package:com.example.other");
		added("package:com.example.downloaded");
		assertEquals(List.of("install_num"), g_2.kept);

		PayByOther.initSDK(Robolectric.buildActivity(Activity.class).get());
		shadowOf(Looper.getMainLooper()).idle();
		added("package:com.example.downloaded");
		assertEquals(List.of("install_num"), a_2.a().reported);
	}

	@Test
	public void nullIntentAndShortDataAreLogged() {
		new DKSingleAppReceiver().onReceive(app, null);
		// "package:" has nothing after the scheme, so there is no name to read.
		added("package:");
		String log = ShadowLog.getLogsForTag("DKSingleAppReceiver").toString();
		assertTrue(log.contains("onReceive intent == null"));
		assertTrue(log.contains("onReceive  data <= PACKAGE_NAME_START_INDEX"));
	}
}
