/*
 * Sets GPUImageSharpenFilter sharpness from a slider percentage, passing bounds -4 and 4 to
 * lerpFloat; getFilter must return that filter type or the cast throws.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

class SharpnessAdjuster2 extends AdjusterBase
{
    final FilterAdjuster settings;

    SharpnessAdjuster2(final FilterAdjuster adjuster)
    {
      super(adjuster);
      settings = adjuster;
    }

    @Override
    public void adjust(final int percentage)
    {
      ((GPUImageSharpenFilter)getFilter()).setSharpness(lerpFloat(percentage, -4.0F, 4.0F));
    }
  }
