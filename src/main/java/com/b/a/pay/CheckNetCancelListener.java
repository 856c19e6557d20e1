/*
 * Click handler that only closes the CheckNetDialog it was built with and starts nothing.
 */
package com.b.a.pay;

import android.view.View;

final class CheckNetCancelListener
  implements View.OnClickListener
{
  final CheckNetDialog dialog;
  
  CheckNetCancelListener(CheckNetDialog paramCheckNetDialog)
  {
    dialog = paramCheckNetDialog;
  }
  
  public final void onClick(View paramView)
  {
    dialog.dismiss();
  }
}
