/*
 * Click listener that closes its PayChooseDialog through that dialog's overridden dismiss.
 */
package com.b.a.pay;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final PayChooseDialog dialog;
  
  DismissClickListener(PayChooseDialog paramPayChooseDialog)
  {
    dialog = paramPayChooseDialog;
  }
  
  public final void onClick(View paramView)
  {
    dialog.dismiss();
  }
}
