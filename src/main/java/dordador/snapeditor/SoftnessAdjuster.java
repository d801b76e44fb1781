/*
 * Sets a GPUImageSaturationFilter's saturation over 0..2 from a 0..100 value, so 50 gives 1.0 and
 * 100 gives 2.0.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

class SoftnessAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	SoftnessAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageSaturationFilter) getFilter()).setSaturation(lerpFloat(percentage, 0.0f, 2.0f));
	}
}
