/*
 * Static facade over the DKPlatform SDK for init, login, payment, exit and statistics. init2
 * resets the shared login flag and starts SDK init in pay mode. InitCallback continues init on a
 * specific response code, and LoginResponseCallback uses loginPending to start at most one login
 * per init2. pay maps the game's product key to a platform product id through two parallel arrays,
 * then opens the pay center with a PayResponseCallback that reports the outcome to PayCore. exit
 * chains into ExitCallback and ExitConfirmCallback. The plain lifecycle hooks are empty.
 */
package com.b.a.pay;

import android.app.Activity;
import android.util.Log;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

public final class BridetraPay
{
  /**
   * Set to true by init2 and cleared by LoginResponseCallback once it has started a login, so each
   * init2 allows one login.
   */
  static boolean loginPending = true;
  /**
   * Passed into invokeBDLogin itself, so later login responses come back to the same handler.
   */
  static IDKSDKCallBack loginCallback = new LoginResponseCallback();

  public BridetraPay() {
	  
  }
  
  public static void onStart()
  {
  }
  
  public static void onStop()
  {
  }
  
  public static void onDestroy()
  {
  }
  
  public static void onResume() {
	  
  }
  public static void onRestart() {
	  
  }
  public static void onBackPressed() {
	  
  }
  public static void resumeStatistics(Activity activity)
  {
    DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
  }
  
  public static void pauseStatistics(Activity activity)
  {
    DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
  }
  
  
  /**
   * Exceptions thrown by init are printed and swallowed, so the caller gets no signal of failure.
   * The asynchronous response goes to InitCallback.
   */
  public static void init2(Activity activity)
  {
    loginPending = true;
    
    IDKSDKCallBack initCallback = new InitCallback(activity);
    try
    {
      DKPlatform.getInstance().init(activity, true, DKPlatformSettings.SdkMode.SDK_PAY, null, null, null, initCallback);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * Parallel to productPackages. Both hold 46 entries, and entry i here is the platform id for
   * entry i there, so a new product must be added to both arrays at the same index.
   */
  public static String[] bdProductIds = { 
	  "16897","16898","16899",
	  "16900","16901","16902",
	  "16903","16904","16905",
	  "16906","16907","16908",
	  "16909","16910", "16911","16912","16913","16914",
	  "16915","16916","16917",
	  "16918","16919","16920",
	  "16921","16922","16923",
	  "16924","16925","16926","16927","16928","16929",
	  "16930","16931","16932",
	  "16934","16935","16936",
	  "16937","16938",
	  "16939","16940",
	  "16941","16942","16943"
	  };

  public static final String[] productPackages = { "com.jallatro.android.rawsniper.gold1","com.jallatro.android.rawsniper.gold2",
	  "com.jallatro.android.rawsniper.gold3","com.jallatro.android.rawsniper.gold4",
	  "com.jallatro.android.rawsniper.gold5","com.jallatro.android.rawsniper.gold6",
	  "com.jallatro.android.rawsniper.gold8","com.jallatro.android.rawsniper.gold9",
	  "com.jallatro.android.rawsniper.bucks1","com.jallatro.android.rawsniper.bucks2","com.jallatro.android.rawsniper.bucks3",
	  "com.jallatro.android.rawsniper.bucks4","com.jallatro.android.rawsniper.bucks5",
	  "com.jallatro.android.rawsniper.bucks6","com.jallatro.android.rawsniper.bucks7",
	  "com.jallatro.android.rawsniper.powerupbundle2","com.jallatro.android.rawsniper.powerupbundle4",
	  "com.jallatro.android.rawsniper.gold7",
	  "com.jallatro.android.rawsniper.currencybundle1","com.jallatro.android.rawsniper.currencybundle2","com.jallatro.android.rawsniper.currencybundle3",
	  "com.jallatro.android.rawsniper.currencybundle4","com.jallatro.android.rawsniper.currencybundle6",
	  "com.jallatro.android.rawsniper.currencybundle5","com.jallatro.android.rawsniper.currencybundle8",
	  "com.jallatro.android.rawsniper.currencybundle9","com.jallatro.android.rawsniper.currencybundle10",
	  "com.jallatro.android.rawsniper.currencybundle11","com.jallatro.android.rawsniper.currencybundle12","com.jallatro.android.rawsniper.currencybundle13",
	  "com.jallatro.android.rawsniper.weaponbundle8","com.jallatro.android.rawsniper.weaponbundle9","com.jallatro.android.rawsniper.weaponbundle10",
	  "com.jallatro.android.rawsniper.weaponbundle11","com.jallatro.android.rawsniper.weaponbundle12","com.jallatro.android.rawsniper.weaponbundle13",
	  "com.jallatro.android.rawsniper.weaponbundle14","com.jallatro.android.rawsniper.weaponbundle15","com.jallatro.android.rawsniper.weaponbundle16",
	  "com.jallatro.android.rawsniper.weaponbundle17","com.jallatro.android.rawsniper.weaponbundle18","com.jallatro.android.rawsniper.weaponbundle19",
	  "com.jallatro.android.rawsniper.weaponbundle20",
	  "com.jallatro.android.rawsniper.weaponbundle6",
	  "com.jallatro.android.rawsniper.weaponbundle21","com.jallatro.android.rawsniper.weaponbundle22"
	 };
  
  /**
   * Linear search by exact match. For example ".gold1" (index 0) gives "16897" and ".gold7" (index
   * 17) gives "16914". An unknown key returns null.
   */
  private static String getProductId(String productPackage)
  {
    String productId = null;
    for (int i = 0; i < productPackages.length; i++)
    {
      if (productPackages[i].equals(productPackage))
      {
        productId = bdProductIds[i];
        break;
      }
    }
    return productId;
  }
  
  /**
   * price is in hundredths and becomes a string by concatenation, so 199 gives "1.99" and 600
   * gives "6.0". An unknown purchaseId passes a null product id on. payBackDesc is the value
   * PayResponseCallback reports with every result.
   */
  public static void pay(Activity activity, String purchaseId, String extra, String productName, int price, String productIntro, String payBackDesc)
  {
    Log.e("KK", "PayByOther->order: purchaseId=" + purchaseId + " key=" + extra);
    GamePropsInfo gamePropsInfo = new GamePropsInfo(getProductId(purchaseId), price/100f+"", productName, productIntro);
    gamePropsInfo.setThirdPay("");
    DKPlatform.getInstance().invokePayCenterActivity(activity, gamePropsInfo, null, null, null, null, null, new PayResponseCallback(purchaseId, extra, payBackDesc));
  }
  
  /**
   * ExitCallback runs on any response from the platform exit call and starts the second exit
   * prompt.
   */
  public static void exit(Activity activity)
  {
    DKPlatform.getInstance().bdgameExit(activity, new ExitCallback(activity));
  }
}
