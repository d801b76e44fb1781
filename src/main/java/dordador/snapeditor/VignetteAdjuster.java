package dordador.snapeditor;

class VignetteAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	VignetteAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Both setters receive the same mapped value, e.g. 40% sets each to 0.4.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.ad) getFilter()).b(lerpFloat(percentage, 0.0f, 1.0f));
		((jp.co.cyberagent.android.gpuimage.ad) getFilter()).a(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
