/*
 * Filter screen: the photo from appData is drawn by a GPUImageView, a horizontal strip lists the
 * named filters, and a slider sets the current filter's strength through a FilterAdjuster.
 * onCreate builds filterList by pairing each name with the EffectItem constant at the same
 * position, then applies the first filter. applyFilter swaps the view's filter and replaces
 * filterAdjuster, which PickSeekBarListener drives on every slider change. saveResult has the view
 * write a JPEG, after which PickSavedListener shows a dialog and starts PickLoadThread. Banner and
 * interstitial ads load in onCreate, and the banner follows pause, resume and destroy.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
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

/**
 * Shows the photo with the filter picked from the strip; the slider sets the filter's strength.
 * Saving renders it to a file under Pictures, which PickLoadThread reads back for the editor.
 */
public class PickActivity extends Activity {
    /**
     * Strip rows, in the order of EffectItem's constants; filterIcons has one icon per name.
     */
    static final String[] filterNames = {
            "Brightness", "Color", "Contrast", "Contrast 2", "Exposure", "Sharpen 2", "Glow",
            "Mono", "Gamma", "Sharpen", "Hue", "Size", "Pixelate", "Softness", "Vignette", "Tone",
            "Saturation", "Warmth", "Opacity", "Sepia"
    };
    /**
     * Kept in step with filterNames by position. Adding a filter means an entry here, a name, an
     * EffectItem constant in the same place and a case in createFilter.
     */
    static final int[] filterIcons = {
            R.drawable.filter_brightness, R.drawable.filter_color, R.drawable.filter_contrast,
            R.drawable.filter_contrast2, R.drawable.filter_exposure, R.drawable.filter_sharpness2,
            R.drawable.filter_glow, R.drawable.filter_monochrome, R.drawable.filter_gamma,
            R.drawable.filter_sharpness, R.drawable.filter_hue, R.drawable.filter_size,
            R.drawable.filter_pixelation, R.drawable.filter_softness, R.drawable.filter_vignette,
            R.drawable.filter_tone, R.drawable.filter_saturation, R.drawable.filter_temperature,
            R.drawable.filter_opacity, R.drawable.filter_sepia
    };

    AppVarLiCt appData;
    /**
     * Maps each strip name to its EffectItem. Its values are read by position, so their order must
     * match filterNames.
     */
    KeyedList filterList;
    int selectedIndex = 0;
    PickAdapter adapter;
    GPUImageView surfaceView;
    SeekBar seekBar;
    /**
     * Replaced on every applyFilter. The slider listener uses it, so it has to exist before the
     * first slider change; onCreate sets it right after attaching that listener.
     */
    FilterAdjuster filterAdjuster;

    AdView adView;
    InterstitialAd interstitialAd;

    LoadingDialog loadingDialog;
    PickHandler handler = new PickHandler(this);
    /**
     * Set by each saveResult to the name the picture is written under.
     */
    String outputFileName;
    File outputFile;
    Bitmap resultBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pick);

        appData = (AppVarLiCt) getApplicationContext();

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new PickAdLoadedListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new PickAdClosedListener(this));

        surfaceView = (GPUImageView) findViewById(R.id.surfaceView);
        // The view starts with no filter chosen here; applyFilter below supplies the first one.
        surfaceView.setImage(appData.getBitmap());

        filterList = new KeyedList();
        // Name i is paired with EffectItem.values()[i]. EffectItem needs at least as many
        // constants as there are names, or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < filterNames.length; i++)
            filterList.put(filterNames[i], EffectItem.values()[i]);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new PickSeekBarListener(this));
        // The screen opens on the first filter, highlighted as selectedIndex 0.
        applyFilter(createFilter((EffectItem) filterList.values.get(selectedIndex)));

        adapter = new PickAdapter(this);
        HorizontalListView filterStrip = (HorizontalListView) findViewById(R.id.filterList);
        filterStrip.setAdapter(adapter);
        filterStrip.setOnItemClickListener(new PickItemClickListener(this));

        findViewById(R.id.save).setOnClickListener(new PickSaveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new PickCancelClickListener(this));
    }

    /**
     * Returns a new filter on every call, so no two selections share one filter's state. The
     * constant, not its strip label, decides the class: MONOCHROME yields GPUImageContrastFilter,
     * the type MonochromeAdjuster casts to. The default branch serves SEPIA and any constant
     * without a case.
     */
    final GPUImageFilter createFilter(EffectItem item) {
        switch (item) {
            case BRIGHTNESS: return new GPUImageBrightnessFilter();
            case COLOR: return new GPUImageOpacityFilter();
            case CONTRAST: return new GPUImage3x3TextureSamplingFilter();
            case CONTRAST2: return new GPUImageSobelEdgeDetectionFilter();
            case EXPOSURE: return new GPUImageExposureFilter();
            case SHARPNESS2: return new GPUImageSharpenFilter();
            case GLOW: return new GPUImageSepiaToneFilter();
            case MONOCHROME: return new GPUImageContrastFilter();
            case GAMMA: return new GPUImageGammaFilter();
            case SHARPNESS: return new GPUImageEmbossFilter();
            case HUE: return new GPUImageHueFilter();
            case SIZE: return new GPUImagePosterizeFilter();
            case PIXELATION: return new GPUImagePixelationFilter();
            case SOFTNESS: return new GPUImageSaturationFilter();
            case VIGNETTE: return new GPUImageHighlightShadowFilter();
            case TONE: return new GPUImageMonochromeFilter();
            case SATURATION: return new GPUImageRGBFilter();
            case TEMPERATURE: return new GPUImageWhiteBalanceFilter();
            case OPACITY: return new GPUImageVignetteFilter();
            default: return new GPUImageDissolveBlendFilter(); // SEPIA
        }
    }

    /**
     * The new filter starts at the slider's current percentage.
     */
    final void applyFilter(GPUImageFilter filter) {
        // The order matters: the view gets the filter first, then an adjuster is built around that
        // same filter and set to the slider's value. With the slider at 40, a newly picked filter
        // starts at 40%.
        surfaceView.setFilter(filter);
        filterAdjuster = new FilterAdjuster(filter);
        filterAdjuster.adjust(seekBar.getProgress());
    }

    /**
     * Writes the filtered photo to Pictures/<photoPath>/<outputFileName>; PickSavedListener then
     * loads it back behind the loading dialog.
     */
    final void saveResult() {
        // Each save gets a new name, so earlier saves are not overwritten unless two fall in the
        // same millisecond.
        outputFileName = System.currentTimeMillis() + ".jpg";
        surfaceView.saveToPictures(getString(R.string.photoPath), outputFileName, new PickSavedListener(this));
    }

    // Requests the next interstitial once the shown one closes.
    final void handleAdClosed() {
        // An interstitial can be shown only once, so a new load follows each close.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity tears down its views.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner pauses along with the activity.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The banner resumes along with the activity.
        adView.resume();
        super.onResume();
    }
}
