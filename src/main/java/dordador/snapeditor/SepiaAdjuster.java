/*
 * Sets the mix of a GPUImageDissolveBlendFilter from 0.0 to 1.0, so a slider value of 25 gives
 * 0.25.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

class SepiaAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	SepiaAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageDissolveBlendFilter) getFilter()).setMix(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
