package dordador.snapeditor;

class SepiaAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	SepiaAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * 0% gives 0.0, and 100% gives 1.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.r) getFilter()).a(lerpFloat(percentage, 0.0f, 1.0f));
	}
}
