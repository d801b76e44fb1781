/*
 * Calls the superclass callback and then makes ShapeActivity's banner visible; nothing else
 * changes.
 */
package dordador.snapeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ShapeAdListener extends AdListener
{
    final ShapeActivity activity;

    ShapeAdListener(final ShapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        // The banner is revealed only once loaded.
        activity.adView.setVisibility(View.VISIBLE);
    }
  }
