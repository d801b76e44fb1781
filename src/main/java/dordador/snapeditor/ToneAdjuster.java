/*
 * Sets a GPUImageMonochromeFilter's intensity to the slider percentage as a fraction, so 60 gives
 * 0.6.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

class ToneAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	ToneAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageMonochromeFilter) getFilter()).setIntensity(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
