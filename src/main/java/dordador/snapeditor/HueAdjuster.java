/*
 * Sets a GPUImageHueFilter's hue over 0..360 from a 0..100 slider value, so 25 gives 90.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

class HueAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	HueAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageHueFilter) getFilter()).setHue(lerpFloat(percentage, 0.0f, 360.0f));
	}
}
