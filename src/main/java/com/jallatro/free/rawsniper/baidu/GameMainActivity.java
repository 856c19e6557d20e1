/*
 * Connects the game activity to the pay code. onCreate hands the activity to SdkHelper before
 * PayCore.init, so the static getters have an activity. Resume and pause drive BridetraPay's
 * statistics, and Back goes to BridetraPay.exit.
 */
package com.jallatro.free.rawsniper.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.b.a.pay.BridetraPay;
import com.b.a.pay.PayCore;
import com.branefen.core.SdkHelper;

public class GameMainActivity extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    SdkHelper.setActivity(this);
    PayCore.init(this);
  }

  protected void onResume()
  {
    super.onResume();
    BridetraPay.resumeStatistics(this);
  }

  protected void onPause()
  {
    BridetraPay.pauseStatistics(this);
    super.onPause();
  }

  public void onBackPressed()
  {
    BridetraPay.exit(this);
  }
}
