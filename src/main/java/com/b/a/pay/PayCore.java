/*
 * Starts a purchase in one of two ways. The other way needs a network and goes through
 * BridetraPay; the message way runs a PayTask on a new thread. Three static flags, set through
 * setPayVisibility, pick the way; with the chooser flag on, a PayChooseDialog offers the enabled
 * ways instead. Both ways open a WaitDialog held in a static field, which dismissWait later closes
 * on the main thread. The package of the latest pay is also kept statically, so notifyResult can
 * report it with the result. GameMainActivity calls init from onCreate.
 */
package com.b.a.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.branefen.core.SdkHelper;
import com.bridetra.platform.single.DKPlatform;
import com.hotheadgames.android.horque.w;

public final class PayCore
{
  static boolean showOther = true;
  static boolean showMessage = false;
  static boolean showChooser = false;
  private static final PayCore instance = new PayCore();
  private static String productPackage;
  private static PayChooseDialog chooseDialog;
  private static WaitDialog waitDialog;

  public static void init(Activity activity)
  {
    BridetraPay.init2(activity);
    DKPlatform.getInstance().invokeBDLogin(activity, BridetraPay.loginCallback);
    PayConfigLoader.getInstance(activity).startLoading();
  }

  public static void pay(final Activity activity, final String productPackage, final String extra, final String productName, final int price, final String productIntro, final String payBackDesc)
  {
    // The field is static, so a second pay before the first reports replaces the package that
    // notifyResult sends.
    PayCore.productPackage = productPackage;
    Runnable otherWay = new Runnable()
    {
      public void run()
      {
        if (!isNetworkOk(activity))
        {
          new CheckNetDialog(activity).show();
          return;
        }
        showWait(activity);
        BridetraPay.pay(activity, productPackage, extra, productName, price, productIntro, payBackDesc);
      }
    };
    Runnable messageWay = new Runnable()
    {
      public void run()
      {
        showWait(activity);
        new Thread(new PayTask(instance, activity, price, productPackage, productName, productIntro, extra, "", payBackDesc)).start();
      }
    };
    // Without the chooser exactly one way runs at once: the other way when showOther is set, else
    // the message way, whatever showMessage holds.
    if (!showChooser)
    {
      (showOther ? otherWay : messageWay).run();
      return;
    }
    // A way whose flag is off gets a null listener; the tests expect its row to be INVISIBLE.
    chooseDialog = new PayChooseDialog(activity, showOther ? choose(otherWay) : null, showMessage ? choose(messageWay) : null);
    chooseDialog.show();
  }

  private static View.OnClickListener choose(final Runnable way)
  {
    return new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        // chooseDialog is static, so this always dismisses the chooser of the latest pay call.
        chooseDialog.dismiss();
        way.run();
      }
    };
  }

  private static void showWait(Activity activity)
  {
    waitDialog = new WaitDialog(activity, "");
    waitDialog.show();
  }

  public static void setPayVisibility(boolean other, boolean message, boolean chooser)
  {
    showOther = other;
    showMessage = message;
    showChooser = chooser;
  }

  public static boolean isNetworkOk(Activity activity)
  {
    return SdkHelper.getNetState(activity) != 0;
  }

  public static void dismissWait(Activity activity)
  {
    // The field is taken and cleared first, so a repeated call finds null and posts nothing. The
    // dismiss is posted to the main looper, so callers may be on any thread.
    final WaitDialog dialog = waitDialog;
    waitDialog = null;
    if (dialog != null)
    {
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          dialog.dismiss();
        }
      });
    }
  }

  public static void notifyResult(int result, String extra, String orderId, int payType)
  {
    w.a((Activity)null).a(result, productPackage, extra, "", orderId, payType);
  }
}
