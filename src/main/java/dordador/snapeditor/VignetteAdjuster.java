/*
 * Drives both the shadows and the highlights of a GPUImageHighlightShadowFilter with the same
 * fraction of the slider value, so 30 sets each to 0.3.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

class VignetteAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	VignetteAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	@Override
	public void adjust(int percentage) {
		((GPUImageHighlightShadowFilter) getFilter()).setShadows(lerpFloat(percentage, 0.0f, 1.0f));
		((GPUImageHighlightShadowFilter) getFilter()).setHighlights(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
