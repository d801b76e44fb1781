/*
 * Sets a GPUImageEmbossFilter's intensity over 0..4 from a 0..100 slider value, so 25 gives 1.0.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

class SharpnessAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	SharpnessAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageEmbossFilter) getFilter()).setIntensity(lerpFloat(percentage, 0.0f, 4.0f));
	}
}
