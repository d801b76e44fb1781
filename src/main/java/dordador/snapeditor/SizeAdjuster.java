/*
 * Sets a GPUImagePosterizeFilter's color levels with integer math over 1..50; 50 gives 2450 / 100
 * = 24, plus 1, so 25.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

class SizeAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	SizeAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImagePosterizeFilter) getFilter()).setColorLevels(lerpInt(percentage, 1, 50));
	}
}
