/*
 * Delivers the framed bitmap when the user saves, putting an interstitial ad in front of the first
 * save if one is loaded.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FrameSaveClickListener implements View.OnClickListener
{
  final FrameActivity activity;

  FrameSaveClickListener(FrameActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // After the ad has been shown once, saves return the result at once.
    if (this.activity.app.isFrameAdShown())
    {
      this.activity.app.setBitmap(this.activity.resultBitmap);
      Intent intent = new Intent();
      this.activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
    else if (this.activity.interstitialAd.isLoaded())
    {
      // the result is delivered once the ad is closed
      this.activity.interstitialAd.show();
      // Marks the ad as shown so later saves skip it; FrameAdClosedListener returns the result
      // after it closes.
      this.activity.app.setFrameAdShown(true);
    }
    else
    {
      // No ad is ready, so the result is returned now instead of waiting.
      this.activity.app.setBitmap(this.activity.resultBitmap);
      Intent intent = new Intent();
      this.activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }
}
