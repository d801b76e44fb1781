/*
 * Calls the superclass callback and then makes the AddActivity banner visible once the ad library
 * reports a loaded ad.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AddAdListener extends AdListener
{
    final AddActivity activity;

    AddAdListener(final AddActivity activity)
  {
      this.activity = activity;
  }

    @Override
    public void onAdLoaded()
  {
      super.onAdLoaded();
      activity.adView.setVisibility(View.VISIBLE);
  }
}
