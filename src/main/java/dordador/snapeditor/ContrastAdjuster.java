/*
 * Sets the line size of a GPUImage3x3TextureSamplingFilter from a 0..100 value spread over 0..5,
 * so 40 gives 2.0.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

class ContrastAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	ContrastAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImage3x3TextureSamplingFilter) getFilter()).setLineSize(lerpFloat(percentage, 0.0f, 5.0f));
	}
}
