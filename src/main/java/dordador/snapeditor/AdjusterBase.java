/*
 * Base for the per-filter adjusters: FilterAdjuster creates one, attaches its filter through the
 * chainable setFilter, and forwards 0..100 slider values to adjust, which subclasses turn into
 * filter parameters.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

abstract class AdjusterBase {
	final FilterAdjuster owner;
	private GPUImageFilter filter;

	AdjusterBase(FilterAdjuster owner)
	{
		this.owner = owner;
	}

	// Maps a 0..100 percentage linearly onto [min, max]
	protected float lerpFloat(int percentage, float min, float max) {
		return percentage * (max - min) / 100f + min;
	}

	/**
	 * Integer division truncates before min is added, so lerpInt(33, 0, 10) gives 330 / 100 = 3,
	 * not 3.3.
	 */
	protected int lerpInt(int percentage, int min, int max) {
		return percentage * (max - min) / 100 + min;
	}

	public GPUImageFilter getFilter() {
		return filter;
	}

	public AdjusterBase setFilter(GPUImageFilter filter) {
		this.filter = filter;
		return this;
	}

	public abstract void adjust(int percentage);
}
