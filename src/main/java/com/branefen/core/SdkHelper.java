/*
 * Static access to the activity handed over at start, used by the id getters, plus network state
 * and debug logging under the tag SdkHelper.
 */
package com.branefen.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.jallatro.pay.util.PubUtils;

public final class SdkHelper
{
  /**
   * getGameId, getChannelId and getNetState() read this field, so setActivity must have run before
   * they are called.
   */
  private static Activity activity;

  public static void setActivity(Activity paramActivity)
  {
    activity = paramActivity;
  }

  public static Activity getActivity()
  {
    return activity;
  }

  public static void log(String msg)
  {
    Log.d("SdkHelper", msg);
  }

  public static String getGameId()
  {
    return PubUtils.getGameID(activity);
  }

  public static String getChannelId()
  {
    return PubUtils.getMetaData(activity, "CHANNEL_ID");
  }

  /** 0 when there is no network, else the connected network's type + 1 */
  public static int getNetState()
  {
    return getNetState(activity);
  }

  public static int getNetState(Context context)
  {
    NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // Adding 1 keeps type 0 (mobile) apart from "no network". For example, Wi-Fi, type 1, gives 2.
    return (info == null) || (!info.isConnected()) ? 0 : info.getType() + 1;
  }
}
