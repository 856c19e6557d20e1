/*
 * Runs the recharge-card payment. pay stores the callback and shows a CardDialog, whose OK button
 * leads to payNew; payNew checks the three fields and hands them to Send. Send builds the charge
 * request and runs it on a new thread through CardChargeRunnable. queryCardInitOrderId re-queries
 * the order numbers kept in the "cardNum" string set of the "card_pay" preferences, each through
 * RechargeCardPay with a QueryCardStatusCallback, and keepOrder adds or drops entries in that set.
 * One shared instance is kept, along with static preferences and callbacks.
 */
package com.jallatro.pay.cardpro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.jallatro.pay.BasePay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.PayCardCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CardProPay extends BasePay{
	private static final String TAG = "XOPayment:cardPay";
	public static CardProPay instance;
	public String cardType = "1";
	static HashSet hashSet = new HashSet();
	static SharedPreferences cardsf;
	static PayCallback payCallback;
	CardDialog cardDialog;
	public String cardNum,cardPW,cardMoney;
	public String codeType;
	int payNumber;
	ArrayList arrayList = new ArrayList();
	String orderid;
	static PayCardCallback payCardCallback;
	public CardProPay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		init();
	}
	/**
	 * Preferences are opened only when the single instance is first made; later calls return that
	 * instance and ignore their arguments.
	 */
	public static CardProPay getInstance(Activity context,
			Payment paymentInstance) {
		if (instance == null) {
			cardsf = context.getSharedPreferences("card_pay", Context.MODE_PRIVATE);
			instance = new CardProPay(context, paymentInstance);
		}
		return instance;
	}
	
	
	/**
	 * For example, product "p1" gives "p1_" followed by 14 date-time digits, and the whole string
	 * is passed with 24 to PubUtils.strLen2.
	 */
	private String getOrderId(String productId) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String orderId = productId + "_" + sdf.format(new Date());
		return PubUtils.strLen2(orderId, 24);
	}
	public static void queryCardInitOrderId(PayCardCallback callBack,Activity context) {
		payCardCallback=callBack;
		try {
			if(cardsf==null){
				cardsf=context.getSharedPreferences("card_pay", Context.MODE_PRIVATE);
			}
			// An absent set yields the empty static default, and each stored number starts its own
			// query thread with an empty card number.
			Set hash = cardsf.getStringSet(
					"cardNum", hashSet);
			Object[] all = hash.toArray();
			for (int i = 0; i < all.length; i++) {
				String ordernum = all[i].toString();
				queryRCStatusNoHeartBeat(ordernum);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 在 card_pay 的 cardNum 中保留或移除订单 */
	static synchronized void keepOrder(String ordernum, boolean keep) {
		// The stored set is copied before it is changed, since Android forbids modifying the set
		// that getStringSet returns. synchronized keeps concurrent read-modify-write calls from
		// losing entries.
		Set<String> orders = new HashSet<String>(cardsf.getStringSet("cardNum", hashSet));
		if (keep) {
			orders.add(ordernum);
		} else {
			orders.remove(ordernum);
		}
		cardsf.edit().putStringSet("cardNum", orders).commit();
	}
	public static void queryRCStatusNoHeartBeat(String ordernum) {
		RechargeCardPay.getInstance().queryRCStatusNoHeartBeat("", ordernum,
				new QueryCardStatusCallback(ordernum));
	}
	
	public void Send(String cardnumber,String password,String cardtype,String price){
		// Codes other than 1, 2 and 3 are sent unchanged.
		if(cardtype.equals("1")){
			cardtype = "SZX";
		}else if(cardtype.equals("2")){
			cardtype = "UNICOM";
		}else if(cardtype.equals("3")){
			cardtype = "TELECOM";
		}
			// The order number is the current epoch milliseconds, an underscore and the game id.
			String ordernum =  System.currentTimeMillis()+"_"+PubUtils.getGameID(context);
			StringBuffer reqSB = new StringBuffer(card_Url);
			reqSB.append("?money=" + price);
			reqSB.append("&cardno=" + cardnumber);
			reqSB.append("&cardpwd=" + password);
			reqSB.append("&game=" + PubUtils.getGameID(context));
			reqSB.append("&cardtype=" + cardtype);
			reqSB.append("&appid=" + PubUtils.getAppID(context));
			reqSB.append("&versionCode=" + PubUtils.getVserionCode(context));
			reqSB.append("&imei=" + PubUtils.getImei(context));
			reqSB.append("&userid=" + PubUtils.getAppID(context));
			reqSB.append("&payCode=" + codeType);
			reqSB.append("&ordernum=" + ordernum);
			reqSB.append("&uid=" + paymentInstance.getUserid());
			// the card password is masked in the log
			PayLog.Log(TAG,
					"Send:" + reqSB.toString().replaceAll("cardpwd=[^&]*", "cardpwd=***"));
			Runnable runnable = new CardChargeRunnable(
					this, reqSB, ordernum, price,
					cardnumber, password);
			Thread thread = new Thread(runnable);
			thread.start();
	}
	public void init() {
		PayLog.Log(TAG, "init...");
	}
	public void pay(int money, int payType, String productId, String telNum,
			String payString, PayCallback callback) {
		super.pay(money, payType, productId, telNum, payString, callback);
		payCallback = callback;
		payNumber = money;
		// The dialog is not cancelable, so it closes only through the close button or an OK press
		// whose fields pass the checks.
		cardDialog = new CardDialog(context, PubUtils.getIdentifier(context,
				"l_alert_dialog_DialogAlert", "style"), cardCloseButtonListener,
				cardOkButtonListener);
		cardDialog.setCancelable(false);
		cardDialog.show();
	}
	public void payNew(final int money, final int payType, final String codeType,
			String productId, String payString, PayCallback callback) {
		// Of its arguments, only productId and codeType are read, and codeType is kept for Send.
		// Any field that is empty or equal to its hint text shows a toast and returns with the
		// dialog still open.
		orderid = getOrderId(productId);
		cardNum = cardDialog.cardCode.getText().toString();
		cardPW = cardDialog.cardPW.getText().toString();
		cardMoney = cardDialog.cardMoney.getText().toString();
		this.codeType=codeType;
		if (cardNum.equals("") || cardNum.equals("请输入充值卡号")) {
			showToast("卡号不能为空或输入有误!");
			return;
		}
		if (cardPW.equals("") || cardPW.equals("请输入充值卡密码")) {
			showToast("卡密不能为空或输入有误!");
			return;
		}
		if (cardMoney.equals("") || cardMoney.equals("金额")) {
			showToast("金额不能为空或输入有误!");
			return;
		}
		if (paymentInstance.mpDialog != null) {
			paymentInstance.closeProgressDialog();
		}
		cardDialog.dismiss();
		Send(cardNum, cardPW, cardType, cardMoney);
	}
	/**
	 * The server base comes from the card.server system property, with a fixed address otherwise.
	 */
	String card_Url = System.getProperty("card.server", "http://203.0.113.10") + "/card_pay/auto_card_charge.jsp";
	View.OnClickListener cardCloseButtonListener = new View.OnClickListener() {
		public void onClick(View arg0) {
			cardDialog.dismiss();
		}
	};
	View.OnClickListener cardOkButtonListener = new View.OnClickListener() {
		public void onClick(View arg0) {
			payNew(paymentInstance.money, paymentInstance.payType,
					paymentInstance.CODE, paymentInstance.productId,
					paymentInstance.payString, paymentInstance.callback);
		}
	};
	/**
	 * Posts to the UI thread, so it can be called from any thread.
	 */
	public void showToast(final String str) {
		try {
			this.context.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, str, Toast.LENGTH_LONG).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
