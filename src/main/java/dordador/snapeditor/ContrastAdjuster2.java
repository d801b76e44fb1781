/*
 * Sets the line size of a GPUImageSobelEdgeDetectionFilter from a slider percentage, passing
 * bounds 0 and 5 to lerpFloat; getFilter must return that filter type or the cast throws.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

class ContrastAdjuster2 extends AdjusterBase
{
    final FilterAdjuster settings;

    ContrastAdjuster2(final FilterAdjuster adjuster)
    {
      super(adjuster);
      settings = adjuster;
    }

    @Override
    public void adjust(final int percentage)
    {
      ((GPUImageSobelEdgeDetectionFilter)getFilter()).setLineSize(lerpFloat(percentage, 0.0F, 5.0F));
    }
  }
