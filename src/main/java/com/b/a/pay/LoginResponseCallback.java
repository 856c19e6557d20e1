/*
 * Handles platform login responses. Function code 7001 starts a platform login, guarded by
 * BridetraPay.loginPending so this happens once per init2, while 7000 and all other codes do
 * nothing.
 */
package com.b.a.pay;

import com.branefen.core.SdkHelper;
import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

final class LoginResponseCallback
  implements IDKSDKCallBack
{
  public final void onResponse(String response)
  {
    try
    {
      int code = new JSONObject(response).getInt("function_code");
      if (code != 7000) {
        if (code == 7001) {
          // The flag is cleared only after invokeBDLogin returns. Later 7001 responses, including
          // those for the shared loginCallback, then start no further login.
          if (BridetraPay.loginPending) {
            DKPlatform.getInstance().invokeBDLogin(SdkHelper.getActivity(), BridetraPay.loginCallback);
            BridetraPay.loginPending = false;
          }
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
