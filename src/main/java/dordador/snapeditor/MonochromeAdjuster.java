package dordador.snapeditor;

class MonochromeAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	MonochromeAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Intensity 0..1: 0% gives 0.0, and 100% gives 1.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.p) getFilter()).a(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
