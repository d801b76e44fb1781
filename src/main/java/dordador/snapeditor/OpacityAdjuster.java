package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Bounds 0.0 and 1.0 go to lerpFloat together with the slider percentage.
 */
class OpacityAdjuster extends AdjusterBase
{
    final FilterAdjuster settings;

    OpacityAdjuster(final FilterAdjuster adjuster)
    {
      super(adjuster);
      // Keeps the same adjuster that was handed to the base class.
      settings = adjuster;
    }

    @Override
    public void adjust(final int percentage)
    {
        ((GPUImageVignetteFilter)getFilter()).setVignetteStart(lerpFloat(percentage, 0.0F, 1.0F));
    }
  }
