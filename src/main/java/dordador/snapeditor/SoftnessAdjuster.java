package dordador.snapeditor;

class SoftnessAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	SoftnessAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Range is 0..2, so 50% gives 1.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.ar) getFilter()).a(lerpFloat(percentage, 0.0f, 2.0f));
	}
}
