package dordador.snapeditor;

import android.view.View;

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
      // The banner is shown only after an ad has loaded.
      activity.adView.setVisibility(View.VISIBLE);
    }
  }
