/*
 * Click handler that sends the user to the system wireless settings, started from the dialog's own
 * context, and then closes that CheckNetDialog.
 */
package com.b.a.pay;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class CheckNetConfirmListener
  implements View.OnClickListener
{
  final CheckNetDialog dialog;
  
  CheckNetConfirmListener(CheckNetDialog paramCheckNetDialog)
  {
    dialog = paramCheckNetDialog;
  }
  
  public final void onClick(View paramView)
  {
    dialog.context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    dialog.dismiss();
  }
}
