package dordador.snapeditor;

class GammaAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	GammaAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Range is 0..3, so 33% gives 0.99.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.ab) getFilter()).a(lerpFloat(percentage, 0.0f, 3.0f));
	}
}
