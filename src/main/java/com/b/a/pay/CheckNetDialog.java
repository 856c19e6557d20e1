/*
 * Full-screen dialog that shows the check_net layout with a confirm button and a cancel button.
 * Each button's listener is given this dialog instance.
 */
package com.b.a.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.jallatro.free.rawsniper.baidu.R;

final class CheckNetDialog extends Dialog
{
  Context context;
  
  public CheckNetDialog(Context paramContext)
  {
    super(paramContext, R.style.FullScreenDialog);
    this.context = paramContext;
  }
  
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The content view must be set before findViewById, or the button lookups return null.
    setContentView(R.layout.check_net);
    Button btn_sure = (Button)findViewById(R.id.check_net_btn_sure);
    Button btn_cancel = (Button)findViewById(R.id.check_net_btn_cancle);
    btn_sure.setOnClickListener(new CheckNetConfirmListener(this));
    btn_cancel.setOnClickListener(new CheckNetCancelListener(this));
  }
}
