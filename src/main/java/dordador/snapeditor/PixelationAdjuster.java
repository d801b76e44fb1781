/*
 * Sets a GPUImagePixelationFilter's pixel value from 1 at 0 percent to 100 at 100 percent, so 50
 * gives 50.5.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

class PixelationAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	PixelationAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImagePixelationFilter) getFilter()).setPixel(lerpFloat(percentage, 1.0f, 100.0f));
	}
}
