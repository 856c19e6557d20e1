/*
 * Tests CardProPay's card dialog and charge flow with StandInServer answering. An order stays in
 * the cardNum set of the card_pay preferences while its status is open and leaves once the status
 * is final. Results come through payCardResult from other threads, so they are gathered in a
 * CopyOnWriteArrayList and awaited. setUp clears the static instance and cardsf so each test
 * builds a new CardProPay.
 */
package com.jallatro.pay.cardpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;
import standin.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CardProPayTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = TestSupport.startActivity();
		CardProPay.instance = null;
		CardProPay.cardsf = null;
	}

	/**
	 * Order ids currently kept in the card_pay preferences; an empty set when none are kept.
	 */
	private Set<String> keptOrders() {
		return activity.getSharedPreferences("card_pay", Context.MODE_PRIVATE).getStringSet("cardNum", new HashSet<String>());
	}

	/**
	 * Enters the card number, a password made from it and the amount 10, then submits; valid input
	 * must close the dialog.
	 */
	private static void fill(CardDialog dialog, String cardNo) {
		dialog.cardCode.setText(cardNo);
		dialog.cardPW.setText("pw" + cardNo);
		dialog.cardMoney.setText("10");
		dialog.card_ok.performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cardPayAnswersEachCard() throws Exception {
		final List<String> results = new CopyOnWriteArrayList<>();
		PayCallback callback = new PayCallback() {
			public void payCardResult(String orderNo, String attach, int payChannel, int exitCode, String text) {
				results.add(exitCode + "|" + text + "|" + orderNo);
			}

			public void payResult(int payType, int opRetCode, String orderNo, String attach, String text) {
			}
		};
		CardProPay pay = CardProPay.getInstance(activity, new Payment(activity));
		pay.pay(1000, 1, "gold1", "", "gold", callback);
		CardDialog dialog = pay.cardDialog;
		// The card_wo button selects card type "2".
		dialog.card_wo.performClick();
		assertEquals("2", pay.cardType);
		// After a touch the number field is empty, so OK shows the empty-number toast and the
		// dialog stays open.
		dialog.cardCode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals("", dialog.cardCode.getText().toString());
		dialog.card_ok.performClick();
		assertEquals("卡号不能为空或输入有误!", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		fill(dialog, "1111");

		// Only 2222 is marked good, so card 1111 should fail and 2222 should pay 10.
		StandInServer.markGood("2222");
		Thread.sleep(5);
		pay.pay(1000, 1, "gold1", "", "gold", callback);
		fill(pay.cardDialog, "2222");
		// Both charges are accepted and kept first; each then ends with exactly one result.
		TestSupport.await(() -> keptOrders().size() == 2);
		TestSupport.await(() -> results.size() == 2);

		List<String> sorted = new ArrayList<>(results);
		Collections.sort(sorted);
		// After sorting, success "0|10|order" comes before failure "2|0|order", whatever order the
		// threads answered in.
		assertTrue(sorted.get(0).startsWith("0|10|"));
		assertTrue(sorted.get(1).startsWith("2|0|"));
		String paidOrder = sorted.get(0).substring("0|10|".length());
		// The success path sends a status update; the test waits for the server to see the paid
		// order delivered, and then no order may remain kept.
		TestSupport.await(() -> StandInServer.delivered(paidOrder));
		assertTrue(keptOrders().isEmpty());
		// the card number and password go in the request bodies, never in a URL
		assertTrue(StandInServer.requested.stream().noneMatch(uri -> uri.contains("2222")));
	}

	@Test
	public void keptOrderIsRecovered() throws Exception {
		String server = TestSupport.startServer();
		StandInServer.markGood("3333");
		// Charges card 3333 for 5 under order o10 directly and stores o10 as kept, so only
		// queryCardInitOrderId can finish it.
		new URL(server + "/card_pay/auto_card_charge.jsp?money=5&cardno=3333&ordernum=o10").openStream().close();
		activity.getSharedPreferences("card_pay", Context.MODE_PRIVATE).edit().putStringSet("cardNum", Set.of("o10")).commit();
		final List<String> results = new CopyOnWriteArrayList<>();
		CardProPay.queryCardInitOrderId((orderId, gameOrderId, result, money) -> results.add(orderId + "|" + result + "|" + money),
				activity);
		TestSupport.await(() -> !results.isEmpty());
		// Recovery reports o10 as result 0 with money 5 and removes it from the kept set.
		assertEquals(List.of("o10|0|5"), results);
		assertTrue(keptOrders().isEmpty());
	}
}
