/*
 * Full-screen payment choice dialog with an optional "other" entry, an optional message entry and
 * a close button. The entries are wired to listeners given at construction, and the close button
 * uses DismissClickListener.
 */
package com.b.a.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.free.rawsniper.baidu.R;

class PayChooseDialog extends Dialog
{
	private TextView otherButton;
	private TextView messageView;
	private View.OnClickListener otherListener = null;
	private View.OnClickListener messageListener = null;
	/**
	 * Both flags start true and nothing in this class changes them, so each entry's visibility
	 * depends only on whether its listener is non-null.
	 */
	private boolean showOther = true;
	private boolean showMessage = true;

	protected PayChooseDialog(Context context, View.OnClickListener otherListener, View.OnClickListener messageListener)
	{
		super(context, R.style.FullScreenDialog);
		this.otherListener = otherListener;
		this.messageListener = messageListener;
	}

	/**
	 * Both close paths call System.gc() after dismissing, including the close button, which goes
	 * through dismiss.
	 */
	public final void dismissDialog()
	{
		super.dismiss();
		System.gc();
	}

	public void dismiss()
	{
		super.dismiss();
		System.gc();
	}

	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.pay_choose_list);
		this.otherButton = ((TextView)findViewById(R.id.pay_choose_list_other));
		if ((this.showOther) && (this.otherListener != null))
		{
			otherButton.setOnClickListener(otherListener);
		}
		else
		{
			// INVISIBLE keeps the space of the "other" entry in the layout. The message entry
			// below uses GONE and gives up its space.
			otherButton.setVisibility(View.INVISIBLE);
		}
		this.messageView = ((TextView)findViewById(R.id.pay_choose_list_message));
		if ((this.showMessage) && (this.messageListener != null))
		{
			messageView.setOnClickListener(messageListener);
		}
		else
		{
			this.messageView.setVisibility(View.GONE);
		}
		Button button = (Button)findViewById(R.id.pay_choose_close);
		button.setOnClickListener(new DismissClickListener(this));
	}
}
