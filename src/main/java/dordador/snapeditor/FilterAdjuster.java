/*
 * Chooses, from the runtime class of a GPUImageFilter, the adjuster that turns a 0..100 slider
 * value into that filter's parameter, and forwards every slider value to it. The pairing is fixed
 * in the constructor and never changes afterwards. Each branch hands the filter to an adjuster
 * that casts it back to a filter class; BrightnessAdjuster, for one, casts to
 * GPUImageBrightnessFilter, the same class its branch tests. A filter matching no branch leaves
 * the adjuster null, and adjust then does nothing.
 */
package dordador.snapeditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class FilterAdjuster {
	private final AdjusterBase adjuster;

	/**
	 * Branches are tested top to bottom and the first instanceof match wins, so a class must be
	 * tested before any class it extends; any GPUImage3x3TextureSamplingFilter subclass not caught
	 * by an earlier branch falls to ContrastAdjuster.
	 */
	public FilterAdjuster(GPUImageFilter filter) {
		if (filter instanceof GPUImageSharpenFilter) {
			adjuster = new SharpnessAdjuster2(this).setFilter(filter);
		} else if (filter instanceof GPUImageSepiaToneFilter) {
			adjuster = new GlowAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageContrastFilter) {
			adjuster = new MonochromeAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageGammaFilter) {
			adjuster = new GammaAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageBrightnessFilter) {
			adjuster = new BrightnessAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
			adjuster = new ContrastAdjuster2(this).setFilter(filter);
		} else if (filter instanceof GPUImageEmbossFilter) {
			adjuster = new SharpnessAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
			adjuster = new ContrastAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageHueFilter) {
			adjuster = new HueAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImagePosterizeFilter) {
			adjuster = new SizeAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImagePixelationFilter) {
			adjuster = new PixelationAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageSaturationFilter) {
			adjuster = new SoftnessAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageExposureFilter) {
			adjuster = new ExposureAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageHighlightShadowFilter) {
			adjuster = new VignetteAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageMonochromeFilter) {
			adjuster = new ToneAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageOpacityFilter) {
			adjuster = new ColorAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageRGBFilter) {
			adjuster = new SaturationAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageWhiteBalanceFilter) {
			adjuster = new TemperatureAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageVignetteFilter) {
			adjuster = new OpacityAdjuster(this).setFilter(filter);
		} else if (filter instanceof GPUImageDissolveBlendFilter) {
			adjuster = new SepiaAdjuster(this).setFilter(filter);
		} else {
			// An unsupported filter is accepted here rather than rejected with an exception.
			adjuster = null;
		}
	}

	public void adjust(int percentage) {
		// The null check makes slider input a no-op for filters that have no adjuster.
		if (adjuster != null) {
			adjuster.adjust(percentage);
		}
	}
}
