/*
 * Shows the recharge-card entry dialog. onCreate inflates a landscape or portrait layout, binds
 * three text fields and five image buttons looked up by resource name, and attaches the close and
 * OK listeners given to the constructor. Touching a field clears it while it still shows its hint
 * text. The three carrier buttons call setCardType, which stores the choice in CardProPay.instance
 * and swaps button backgrounds to mark it. The owner reads the fields after OK and must call
 * dismiss to close the dialog.
 */
package com.jallatro.pay.cardpro;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.jallatro.pay.util.PubUtils;

public class CardDialog extends Dialog {
	public ImageButton card_close, card_ok, card_cmcc, card_wo, card_ct;
	public EditText cardCode, cardMoney, cardPW;
	public boolean isShow = false;
	View.OnClickListener mCloseButtonListener,mOkButtonListener;
	Context context;
	/**
	 * Listeners are only stored here; they are attached in onCreate, which the framework runs on
	 * the first show.
	 */
	public CardDialog(Context context, int theme,View.OnClickListener mCloseButtonListener, View.OnClickListener mOkButtonListener) {
		super(context, theme);
		this.context=context;
		this.mCloseButtonListener=mCloseButtonListener;
		this.mOkButtonListener=mOkButtonListener;
	}

	/**
	 * This constructor leaves both listeners null, so onCreate gives close and OK no click
	 * handler.
	 */
	public CardDialog(Context context) {
		super(context);
		this.context=context;
	}

	public void dismiss() {
		super.dismiss();
		isShow = false;
	}
	
	/**
	 * Any orientation other than landscape, including undefined, counts as portrait.
	 */
	public boolean isLandscape() {
		Configuration mConfiguration = context.getResources()
				.getConfiguration();
		int ori = mConfiguration.orientation;
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			return false;
		}
		return false;
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isLandscape()) {
			setContentView(PubUtils.getIdentifier(context, "chongzhikaipay","layout"));
		} else {
			setContentView(PubUtils.getIdentifier(context, "chongzhikaipay_s","layout"));
		}
		// Every view is looked up by name through PubUtils.getIdentifier, and listeners are set on
		// each one, so both layouts must define all eight ids.
		card_close = (ImageButton) findViewById(PubUtils.getIdentifier(context,"chongzhika_close", "id"));
		card_ok = (ImageButton) findViewById(PubUtils.getIdentifier(context,"chongzhika_ok", "id"));
		card_cmcc = (ImageButton) findViewById(PubUtils.getIdentifier(context,"chongzhika_cmcc", "id"));
		card_wo = (ImageButton) findViewById(PubUtils.getIdentifier(context,"chongzhika_wo", "id"));
		card_ct = (ImageButton) findViewById(PubUtils.getIdentifier(context,"chongzhika_ct", "id"));
		cardCode= (EditText) findViewById(PubUtils.getIdentifier(context,"cardCode", "id"));
		cardPW= (EditText) findViewById(PubUtils.getIdentifier(context,"cardpw", "id"));
		cardMoney= (EditText) findViewById(PubUtils.getIdentifier(context,"cardMoney", "id"));
		card_close.setOnClickListener(mCloseButtonListener);
		card_ok.setOnClickListener(mOkButtonListener);
		cardCode.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(cardCode.getText().toString().equals(
						context
						.getString(PubUtils.getIdentifier(
								context,
								"card_input_hint_code",
								"string")))){
					cardCode.setText("");
				}
				// Returning false leaves the touch unconsumed, so the field still gains focus and
				// a cursor as usual.
				return false;
			}
		});
		cardMoney.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(cardMoney.getText().toString().equals(
						context
						.getString(PubUtils.getIdentifier(
								context,
								"card_input_hint_money",
								"string")))){
					cardMoney.setText("");
				}
				return false;
			}
		});
		cardPW.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(cardPW.getText().toString().equals(
						context
						.getString(PubUtils.getIdentifier(
								context,
								"card_input_hint_pw",
								"string")))){
					cardPW.setText("");
				}
				return false;
			}
		});
		card_cmcc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//卡类型，支持移动、联通和电信，其中移动卡类型为：SZX，联通为：UNICOM，电信为：TELECOM。
				setCardType(1);
			}
		});
		card_wo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCardType(2);
			}
		});
		card_ct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCardType(3);
			}
		});
	}
	public void setCardType(int type){
		// CardProPay.instance must already exist. The numeric type is stored as text, so 2 becomes
		// "2", and it is mapped to a carrier code only when the card is sent.
		CardProPay.instance.cardType=String.valueOf(type);
		// The chosen button gets its drawable ending in 0 and the other two get the one ending in
		// 1; a type outside 1 to 3 changes cardType but no background.
		if(type==1){
			card_cmcc.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_yidong0",
					"drawable"));
			card_wo.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_liantong1",
					"drawable"));
			card_ct.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_dianxin1",
					"drawable"));
		}else if(type==2){
			card_cmcc.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_yidong1",
					"drawable"));
			card_wo.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_liantong0",
					"drawable"));
			card_ct.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_dianxin1",
					"drawable"));
		}else if(type==3){
			card_cmcc.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_yidong1",
					"drawable"));
			card_wo.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_liantong1",
					"drawable"));
			card_ct.setBackgroundResource(PubUtils.getIdentifier(
					context, "chongzhike_dianxin0",
					"drawable"));
		}
	}
}
