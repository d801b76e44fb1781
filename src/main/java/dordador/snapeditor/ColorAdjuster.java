/*
 * Sets a GPUImageOpacityFilter's opacity to the slider percentage as a fraction, so 0 gives 0.0
 * and 75 gives 0.75.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

class ColorAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	ColorAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageOpacityFilter) getFilter()).setOpacity(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
