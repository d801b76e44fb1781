package dordador.snapeditor;

import com.google.android.gms.ads.AdListener;

class SavedAdListener extends AdListener
{
    final SavedActivity activity;

    SavedAdListener(final SavedActivity savedActivity)
    {
      activity = savedActivity;
    }

    @Override
    public void onAdLoaded()
    {
      super.onAdLoaded();
      // 0 is View.VISIBLE. The banner is shown only after an ad has loaded.
      activity.adView.setVisibility(0);
    }
  }
