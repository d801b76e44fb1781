package dordador.snapeditor;

class PixelationAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	PixelationAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Each percent adds 0.99, so 0% gives 1.0 and 100% gives 100.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.aj) getFilter()).a(lerpFloat(percentage, 1.0f, 100.0f));
	}
}
