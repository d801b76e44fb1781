package dordador.snapeditor;

import com.google.android.gms.ads.AdListener;

class FrameAdLoadedListener extends AdListener
{
  final FrameActivity activity;

  FrameAdLoadedListener(FrameActivity paramFrameActivity)
  {
    this.activity = paramFrameActivity;
  }

  public void onAdLoaded()
  {
    super.onAdLoaded();
    // Shows the banner once an ad has loaded; 0 equals View.VISIBLE.
    this.activity.adView.setVisibility(0);
  }
}
