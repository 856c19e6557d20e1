/*
 * Reacts to the GameInterface exit prompt: cancelling does nothing, and confirming ends the app.
 */
package com.b.a.pay;

import cn.cmgame.billing.api.GameInterface;

import com.branefen.core.SdkHelper;

final class ExitConfirmCallback
  implements GameInterface.GameExitCallback
{
  final ExitCallback owner;
  
  ExitConfirmCallback(ExitCallback paramExitCallback)
  {
    owner = paramExitCallback;
  }
  
  public final void onCancelExit()
  {
  }
  
  /**
   * Finishes SdkHelper's current activity, not the one held by ExitCallback, and then
   * System.exit(0) ends the process.
   */
  public final void onConfirmExit()
  {
    SdkHelper.log("exit");
    SdkHelper.getActivity().finish();
    System.exit(0);
  }
}
