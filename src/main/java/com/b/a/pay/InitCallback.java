/*
 * Receives the platform init response and runs bdgameInit with the stored activity only when the
 * JSON function_code is 5001. Responses with other codes are only logged.
 */
package com.b.a.pay;

import android.app.Activity;
import android.util.Log;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

final class InitCallback
  implements IDKSDKCallBack
{
  InitCallback(Activity paramActivity)
  {
    activity = paramActivity;
  }
  
  public final void onResponse(String response)
  {
    Log.d("GameMainActivity", response);
    // A response that is not JSON or lacks function_code throws here and is printed, so bdgameInit
    // is skipped.
    try
    {
      if (new JSONObject(response).getInt("function_code") == 5001) {
        DKPlatform.getInstance().bdgameInit(activity, new InitSuccessCallback());
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  final Activity activity;
}
