/*
 * Drives a GPUImageBrightnessFilter from a 0..100 slider value, mapping 0 to -1.0, 50 to 0.0 and
 * 100 to 1.0.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

class BrightnessAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	BrightnessAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageBrightnessFilter) getFilter()).setBrightness(lerpFloat(percentage, -1.0f, 1.0f));
	}
}
