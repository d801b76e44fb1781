package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FrameAdLoadedListener extends AdListener
{
  final FrameActivity activity;

  FrameAdLoadedListener(FrameActivity activity)
  {
    this.activity = activity;
  }

  public void onAdLoaded()
  {
    super.onAdLoaded();
    // Shows the banner once an ad has loaded.
    this.activity.adView.setVisibility(View.VISIBLE);
  }
}
