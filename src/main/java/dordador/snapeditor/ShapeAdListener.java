package dordador.snapeditor;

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
        // 0 is View.VISIBLE. The banner is revealed only once loaded.
        activity.adView.setVisibility(0);
    }
  }
