/*
 * Logs a fixed message for any bdgameInit response without reading its content.
 */
package com.b.a.pay;

import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

final class InitSuccessCallback
  implements IDKSDKCallBack
{
  public final void onResponse(String response)
  {
    Log.d("GameMainActivity", "bggameInit success");
  }
}
