/*
 * Starts the real GameMainActivity with StandInServer answering and waits until the config load
 * sets ad type 2. It then checks the start through logs: init lines under GameMainActivity, two
 * invokeBDLogin lines from DKPlatform, a config url on the local server with no imei parameter,
 * and one resume.
 */
package com.jallatro.free.rawsniper.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branefen.core.AdConfig;
import com.bridetra.platform.single.DKPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
	/**
	 * Joins the messages logged under a tag, one per line, so contains and split can search them.
	 */
	private static String logOf(String tag) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		TestSupport.startServer();
		Robolectric.buildActivity(GameMainActivity.class).setup();
		TestSupport.await(() -> AdConfig.getAdType() == 2);

		assertTrue(logOf("GameMainActivity").contains("\"function_code\":5001"));
		assertTrue(logOf("GameMainActivity").contains("bggameInit success"));
		// Limit -1 keeps trailing empty pieces, so pieces minus one counts matches; "a
		// invokeBDLogin b invokeBDLogin" splits into 3 pieces, meaning 2 matches.
		assertEquals(2, logOf("DKPlatform").split("invokeBDLogin", -1).length - 1);
		assertTrue(logOf("SdkHelper").contains("PayConfigUrl=http://127.0.0.1:"));
		assertFalse(logOf("SdkHelper").contains("imei="));
		assertEquals(1, DKPlatform.resumed);
	}
}
