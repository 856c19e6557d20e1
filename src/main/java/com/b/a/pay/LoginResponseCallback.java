package com.b.a.pay;

import com.branefen.core.SdkHelper;
import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

final class LoginResponseCallback
  implements IDKSDKCallBack
{
  public final void onResponse(String paramString)
  {
    try
    {
      int i = new JSONObject(paramString).getInt("function_code");
      if (i != 7000) {
        if (i == 7001) {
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
