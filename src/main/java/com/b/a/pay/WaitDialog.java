/*
 * Non-cancelable wait dialog that shows the wate layout with an optional message text. The window
 * alpha is set from the alpha field.
 */
package com.b.a.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallatro.free.rawsniper.baidu.R;

final class WaitDialog extends Dialog
{
  private float alpha = 1.0F;
  private String message = "";
  
  public WaitDialog(Context context, String message)
  {
    super(context);
    // The back key cannot close this dialog; only a dismiss call does.
    setCancelable(false);
    this.message = message;
  }
  
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.wate);
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    localLayoutParams.alpha = this.alpha;
    getWindow().setAttributes(localLayoutParams);
    // A null or empty message leaves the layout's own text in place.
    if ((this.message != null) && (!"".equals(this.message)))
    {
      TextView localTextView = (TextView)findViewById(R.id.xa_wate_text);
      localTextView.setText(this.message);
    }
  }
}
