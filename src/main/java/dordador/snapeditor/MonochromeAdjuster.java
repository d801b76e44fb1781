/*
 * Turns a slider percentage into the contrast of the base class's filter, which must be a
 * GPUImageContrastFilter. The owning FilterAdjuster is also kept as owner.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

class MonochromeAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	MonochromeAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Range is 0..1: 0% gives 0.0, and 100% gives 1.0.
	 */
	@Override
	public void adjust(int percentage) {
		((GPUImageContrastFilter) getFilter()).setContrast(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
