/*
 * Sets a GPUImageGammaFilter's gamma over 0..3 from a 0..100 slider value, so 50 gives 1.5.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

class GammaAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	GammaAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageGammaFilter) getFilter()).setGamma(lerpFloat(percentage, 0.0f, 3.0f));
	}
}
