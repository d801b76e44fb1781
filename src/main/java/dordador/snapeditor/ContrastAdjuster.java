package dordador.snapeditor;

class ContrastAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	ContrastAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Range is 0..5, so 20% gives 1.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.l) getFilter()).a(lerpFloat(percentage, 0.0f, 5.0f));
	}
}
