/*
 * Robolectric tests of the pay flow. Each test gets a fresh activity from TestSupport, with
 * StandInServer answering, and clears w.lastResult. It then drives dialogs by clicking their views
 * and idles the main looper so that posted work, such as PayCore.dismissWait, runs. Reported
 * results are compared as the |-joined string the tests expect in w.lastResult, with fields in the
 * order notifyResult passes them: result, package, extra, an empty field, order id and pay type.
 */
package com.b.a.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.b.a.config.ConfigManager;
import com.branefen.core.AdConfig;
import com.bridetra.platform.single.DKPlatform;
import com.hotheadgames.android.horque.w;
import com.jallatro.free.rawsniper.baidu.R;
import com.jallatro.free.rawsniper.pay.PayByOther;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;
import standin.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PayCoreTest {
	/**
	 * The product package that every pay passes in; it is expected back as the second field of
	 * each result.
	 */
	private static final String GOLD2 = "com.jallatro.android.rawsniper.gold2";
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.startActivity();
		// Cleared so a test can tell that no result came, as noNetworkAsksForSettings checks with
		// assertNull.
		w.lastResult = null;
	}

	/**
	 * Runs every task queued on the main looper, such as the dismiss that dismissWait posts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * true sets a connected Wi-Fi network and false sets none, which makes SdkHelper.getNetState
	 * return 0 and PayCore.isNetworkOk false.
	 */
	private void network(boolean on) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED)
				: null);
	}

	/**
	 * Reads the three flags in setPayVisibility's order: other, message, chooser.
	 */
	private static boolean[] visibility() {
		return new boolean[] { PayCore.showOther, PayCore.showMessage, PayCore.showChooser };
	}

	private void pay() {
		PayCore.pay(activity, GOLD2, "key", "Gold", 600, "intro", "desc");
	}

	/**
	 * Cancel leaves the activity running; confirm finishes it and then calls System.exit, which a
	 * SecurityManager turns into an exception so the test JVM stays up.
	 */
	@Test
	public void exitAsksBeforeQuitting() {
		BridetraPay.exit(activity);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		BridetraPay.exit(activity);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the confirm ends the process: catch its System.exit here
		System.setSecurityManager(new SecurityManager() {
			// Left empty so that installing this manager refuses nothing but exit.
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The exit runs inside posted work, so it surfaces from idle.
			assertThrows(SecurityException.class, PayCoreTest::idle);
		} finally {
			// Removed in finally so the manager never outlives this test.
			System.setSecurityManager(null);
		}
		// Finishing had already been requested before the exit call threw.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void payConfigLoadsFromServer() throws Exception {
		// Without a network the loader settles at once, with no waiting, on type 3 and the flags
		// false, true, true.
		network(false);
		final PayConfigLoader loader = PayConfigLoader.getInstance(activity);
		loader.startLoading();
		assertEquals(3, loader.getGameType());
		assertArrayEquals(new boolean[] { false, true, true }, visibility());
		network(true);
		// With Wi-Fi on, the load runs in the background, so the test waits for game type 2, then
		// checks all three flags and ad type 2.
		loader.startLoading();
		TestSupport.await(() -> loader.getGameType() == 2);
		assertArrayEquals(new boolean[] { true, true, true }, visibility());
		assertEquals(2, AdConfig.getAdType());
		// a later start loads again, with the query built once
		loader.loadThread.join();
		StandInServer.start(TestSupport.CONFIG.replace("\"game\":2", "\"game\":3"));
		loader.startLoading();
		TestSupport.await(() -> loader.getGameType() == 3);
		String uri = StandInServer.requested.get(StandInServer.requested.size() - 1);
		// Equal first and last indexes of '?' mean the url holds exactly one query string.
		assertEquals(uri.indexOf('?'), uri.lastIndexOf('?'));
	}

	@Test
	public void configGameTypesSetVisibility() {
		PayConfigLoader loader = PayConfigLoader.getInstance(activity);
		// Game 1 and 5 give the other way only, 2 turns on all three flags, and 3 drops the other
		// way; the ad type follows the game value each time.
		int[] games = { 1, 2, 3, 5 };
		boolean[][] shown = { { true, false, false }, { true, true, true }, { false, true, true }, { true, false, false } };
		for (int i = 0; i < games.length; i++) {
			loader.parseConfig("{\"chinaMobile\":1,\"unicom\":0,\"telicom\":0,\"otherChargeType\":1,\"game\":" + games[i] + "}");
			assertArrayEquals(shown[i], visibility());
			assertEquals(games[i], AdConfig.getAdType());
		}
		// Empty and cut-off JSON leave the last parsed type, 5, in place and log a line containing
		// exceString under SdkHelper's tag.
		loader.parseConfig("");
		loader.parseConfig("{\"game\":");
		assertEquals(5, loader.getGameType());
		assertTrue(ShadowLog.getLogsForTag("SdkHelper").toString().contains("exceString"));
	}

	@Test
	public void adTypesAreRecorded() {
		ConfigManager config = ConfigManager.getInstance(activity);
		// "0#2" records ad type 0 but not 1; an empty string then clears ad type 0.
		config.applyConfig(activity, "0#2");
		assertTrue(config.hasAdType(0));
		assertFalse(config.hasAdType(1));
		config.applyConfig(activity, "");
		assertFalse(config.hasAdType(0));
	}

	@Test
	public void payOtherWay() {
		// Chooser on with both ways; the close view dismisses the chooser without paying.
		PayCore.setPayVisibility(true, true, true);
		pay();
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.pay_choose_close).performClick();
		assertFalse(chooser.isShowing());

		// The next DKPlatform pay answers status 3010 with order bd42, which should come back as
		// result 0 with pay type 3.
		DKPlatform.nextPayAnswer = "{\"function_status_code\":3010,\"bd_order_id\":\"bd42\"}";
		pay();
		ShadowDialog.getLatestDialog().findViewById(R.id.pay_choose_list_other).performClick();
		Dialog wait = ShadowDialog.getLatestDialog();
		// The wait dialog shows right after the click, before the looper idles.
		assertTrue(wait instanceof WaitDialog && wait.isShowing());
		idle();
		// A pay of 600 reaches DKPlatform as id "16898" and price "6.0".
		assertEquals("16898", DKPlatform.lastProps.id);
		assertEquals("6.0", DKPlatform.lastProps.price);
		// Idling ran the posted dismiss, so the wait dialog has closed.
		assertFalse(wait.isShowing());
		assertEquals("0|" + GOLD2 + "|desc||bd42|3", w.lastResult);
	}

	@Test
	public void payMessageWay() throws Exception {
		PayCore.setPayVisibility(false, true, true);
		pay();
		Dialog chooser = ShadowDialog.getLatestDialog();
		// With showOther false, the other row is hidden because PayCore passes no listener for it.
		assertEquals(View.INVISIBLE, chooser.findViewById(R.id.pay_choose_list_other).getVisibility());
		chooser.findViewById(R.id.pay_choose_list_message).performClick();
		Dialog wait = ShadowDialog.getLatestDialog();
		// PayTask runs on its own thread, so the test polls for a result rather than only idling.
		TestSupport.await(() -> w.lastResult != null);
		idle();
		assertFalse(wait.isShowing());
		// Expected: result 1, the extra "key" in the order-id field, and pay type 0.
		assertEquals("1|" + GOLD2 + "|desc||key|0", w.lastResult);
	}

	@Test
	public void noNetworkAsksForSettings() {
		network(false);
		// Other way only and no chooser, so pay runs that way at once; with no network it shows
		// CheckNetDialog and no wait dialog.
		PayCore.setPayVisibility(true, false, false);
		pay();
		Dialog check = ShadowDialog.getLatestDialog();
		assertTrue(check instanceof CheckNetDialog);
		check.findViewById(R.id.check_net_btn_sure).performClick();
		// The sure button starts the wireless settings activity and closes the dialog.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(check.isShowing());
		pay();
		check = ShadowDialog.getLatestDialog();
		// Cancel only closes the dialog: no activity starts and no result is reported.
		check.findViewById(R.id.check_net_btn_cancle).performClick();
		assertFalse(check.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(w.lastResult);
	}

	@Test
	public void payByOther() {
		// After the looper idles, initSDK is expected to have logged "bggameInit success" under
		// GameMainActivity's tag.
		PayByOther.initSDK(activity);
		idle();
		assertTrue(ShadowLog.getLogsForTag("GameMainActivity").toString().contains("bggameInit success"));
		DKPlatform.nextPayAnswer = "{\"function_status_code\":3010,\"bd_order_id\":\"bd7\"}";
		PayByOther.order(activity, "16897", "order1", "Gold", 600);
		idle();
		// This order reports pay type 6, where PayCore's other way reports 3.
		assertEquals("0|16897|order1||bd7|6", w.lastResult);
		// onPause and onResume must each reach DKPlatform exactly once.
		int paused = DKPlatform.paused, resumed = DKPlatform.resumed;
		PayByOther.onPause(activity);
		PayByOther.onResume(activity);
		assertEquals(paused + 1, DKPlatform.paused);
		assertEquals(resumed + 1, DKPlatform.resumed);
		PayByOther.onExit(activity);
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dkStatusMapsToResult() {
		// Status codes are fed in directly. 3011, 3013 and 3015 give result 1, 3012 and 3014 give
		// 4, and 4000 gives 2, each with an empty order id and pay type 3.
		PayResponseCallback callback = new PayResponseCallback(GOLD2, "key", "desc");
		int[][] statusToResult = { { 3011, 1 }, { 3012, 4 }, { 3013, 1 }, { 3014, 4 }, { 3015, 1 }, { 4000, 2 } };
		for (int[] mapping : statusToResult) {
			callback.onResponse("{\"function_status_code\":" + mapping[0] + "}");
			assertTrue(w.lastResult.startsWith(mapping[1] + "|") && w.lastResult.endsWith("|desc|||3"));
		}
		// With 3010, the order id bd9 comes through, as result 0.
		callback.onResponse("{\"function_status_code\":3010,\"bd_order_id\":\"bd9\"}");
		assertTrue(w.lastResult.startsWith("0|") && w.lastResult.endsWith("|desc||bd9|3"));
	}
}
