package dordador.snapeditor;

class HueAdjuster extends AdjusterBase {
	final FilterAdjuster owner;

	HueAdjuster(FilterAdjuster owner)
	{
		super(owner);
		this.owner = owner;
	}

	/**
	 * Range is 0..360, so 25% gives 90.0.
	 */
	@Override
	public void adjust(int percentage) {
		((jp.co.cyberagent.android.gpuimage.ae) getFilter()).a(lerpFloat(percentage, 0.0f, 360.0f));
	}
}
