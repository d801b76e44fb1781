package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Bounds 2000 and 8000 go to lerpFloat together with the slider value.
 */
class TemperatureAdjuster extends AdjusterBase
{
    final FilterAdjuster settings;

    TemperatureAdjuster(FilterAdjuster adjusters)
    {
      super(adjusters);
      // Keeps the same adjuster that was handed to the base class.
      settings = adjusters;
    }

    @Override
    public void adjust(final int father)
    {
      ((GPUImageWhiteBalanceFilter)getFilter()).setTemperature(lerpFloat(father, 2000.0F, 8000.0F));
    }
  }
