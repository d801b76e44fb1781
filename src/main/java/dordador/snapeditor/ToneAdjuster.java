package dordador.snapeditor;

class ToneAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	ToneAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * 0% gives 0.0, 50% gives 0.5, and 100% gives 1.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.ah) getFilter()).a(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
