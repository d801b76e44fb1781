package dordador.snapeditor;

/**
 * Bounds 0.0 and 5.0 go to lerpFloat together with the slider percentage.
 */
class ContrastAdjuster2 extends AdjusterBase
{
    final FilterAdjuster settings;

    ContrastAdjuster2(final FilterAdjuster adjuster)
    {
      super(adjuster);
      // Keeps the same adjuster that was handed to the base class.
      settings = adjuster;
    }

    @Override
    public void adjust(final int percentage)
    {
      ((jp.co.cyberagent.android.gpuimage.au)getFilter()).a(lerpFloat(percentage, 0.0F, 5.0F));
    }
  }
