package dordador.snapeditor;

/**
 * Wraps a filter in the adjuster that matches its runtime type and forwards percentage changes to
 * it.
 */
public class FilterAdjuster {
	private final AdjusterBase adjuster;

	/**
	 * The first matching instanceof wins. If one of these types extends another, the subtype's
	 * branch must come first.
	 */
	public FilterAdjuster(jp.co.cyberagent.android.gpuimage.u filter) {
		if (filter instanceof jp.co.cyberagent.android.gpuimage.at) {
			// Each adjuster casts getFilter() back to the type tested here. Pairing it with a
			// different type throws ClassCastException on adjust.
			adjuster = new SharpnessAdjuster2(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.as) {
			adjuster = new GlowAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.p) {
			adjuster = new MonochromeAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ab) {
			adjuster = new GammaAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.m) {
			adjuster = new BrightnessAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.au) {
			adjuster = new ContrastAdjuster2(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.l) {
			adjuster = new ContrastAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.s) {
			adjuster = new SharpnessAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ae) {
			adjuster = new HueAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ak) {
			adjuster = new SizeAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.aj) {
			adjuster = new PixelationAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ar) {
			adjuster = new SoftnessAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.t) {
			adjuster = new ExposureAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ad) {
			adjuster = new VignetteAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ah) {
			adjuster = new ToneAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ai) {
			adjuster = new ColorAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.al) {
			adjuster = new SaturationAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.bb) {
			adjuster = new TemperatureAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.ba) {
			adjuster = new OpacityAdjuster(this).setFilter(filter);
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.r) {
			adjuster = new SepiaAdjuster(this).setFilter(filter);
		} else {
			// A filter type that matches no branch gets no adjuster.
			adjuster = null;
		}
	}

	public void adjust(int percentage) {
		// Without an adjuster, adjust does nothing.
		if (adjuster != null) {
			adjuster.adjust(percentage);
		}
	}
}
