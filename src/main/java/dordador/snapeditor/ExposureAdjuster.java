/*
 * Maps a 0..100 slider value onto exposure from -10 to 10 for a GPUImageExposureFilter, so 50
 * leaves exposure at 0.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

class ExposureAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	ExposureAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageExposureFilter) getFilter()).setExposure(lerpFloat(percentage, -10.0f, 10.0f));
	}
}
