/*
 * When the frame screen's interstitial ad closes, requests the next ad, stores the framed bitmap
 * in the app and finishes the activity with RESULT_OK.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FrameAdClosedListener extends AdListener
{
  final FrameActivity activity;

  FrameAdClosedListener(FrameActivity activity)
  {
    this.activity = activity;
  }

  public void onAdClosed()
  {
    this.activity.loadInterstitialAd();
    this.activity.app.setBitmap(this.activity.resultBitmap);
    Intent intent = new Intent();
    this.activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
