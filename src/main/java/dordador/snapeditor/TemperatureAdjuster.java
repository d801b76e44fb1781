/*
 * Sets GPUImageWhiteBalanceFilter temperature from a slider percentage, passing bounds 2000 and
 * 8000 to lerpFloat; getFilter must return that filter type or the cast throws.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

class TemperatureAdjuster extends AdjusterBase
{
    final FilterAdjuster settings;

    TemperatureAdjuster(FilterAdjuster adjuster)
    {
      super(adjuster);
      settings = adjuster;
    }

    @Override
    public void adjust(final int percentage)
    {
      ((GPUImageWhiteBalanceFilter)getFilter()).setTemperature(lerpFloat(percentage, 2000.0F, 8000.0F));
    }
  }
