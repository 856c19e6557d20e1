/*
 * Handles the platform's exit response by starting the GameInterface exit prompt on the stored
 * activity. ExitConfirmCallback decides what happens next.
 */
package com.b.a.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

final class ExitCallback
  implements IDKSDKCallBack
{
  final Activity activity;
  
  ExitCallback(Activity paramActivity)
  {
    activity = paramActivity;
  }
  
  public final void onResponse(String response)
  {
    // Runs for any response string. Exceptions from initializeApp or exit are printed and ignored.
    try
    {
      GameInterface.initializeApp(activity);
      GameInterface.exit(activity, new ExitConfirmCallback(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
