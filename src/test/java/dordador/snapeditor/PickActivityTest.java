/*
 * Checks PickActivity, the filter screen built on GPUImage. A horizontal strip lists filterNames
 * with a drawable above each name, tapping an entry selects and applies that filter, a slider
 * adjusts it, and save hands the filtered picture back. Taps are built from screen-positioned
 * motion events given to the strip, after which the looper is advanced past the double-tap
 * timeout. The last test checks how FilterAdjuster maps a percentage onto each filter's own value,
 * reading private fields by reflection.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.SeekBar;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.filter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickActivityTest {
    /**
     * Tolerance for comparing filter float values.
     */
    static final float D = 1e-4f;

    static PickActivity open(Bitmap photo) {
        ((AppVarLiCt) RuntimeEnvironment.getApplication()).setBitmap(photo);
        // visible() lays the strip out so its children have screen positions to touch.
        PickActivity a = Robolectric.buildActivity(PickActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    // A finger down and up at (x, y) on screen, handed to the strip as its parent would.
    static void touch(HorizontalListView strip, int action, long down, int x, int y) {
        int[] at = new int[2];
        strip.getLocationOnScreen(at);
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        // The event is made in screen coordinates and shifted by the strip's screen position,
        // making it relative to the strip as its parent would pass it.
        e.offsetLocation(-at[0], -at[1]);
        strip.dispatchTouchEvent(e);
        // Returns the event to the pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void stripShowsFiltersAndTapSetsFilterTheSliderDrives() throws Exception {
        PickActivity a = open(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        HorizontalListView strip = a.findViewById(R.id.filterList);
        for (int i = 0; i < PickActivity.filterNames.length; i++) {
            // getView with no view to reuse builds a row for every entry, including entries the
            // strip has not laid out.
            Button row = (Button) a.adapter.getView(i, null, strip);
            assertEquals(PickActivity.filterNames[i], row.getText().toString());
            assertNotNull(row.getCompoundDrawables()[1]);
        }
        // The child at index 2 is the Contrast entry and is already on screen.
        Button contrast = (Button) strip.getChildAt(2);
        assertEquals("Contrast", contrast.getText().toString());
        // Before any tap, entry 0 shows the selected colour #ff005b.
        assertEquals(Color.parseColor("#ff005b"), ((Button) strip.getChildAt(0)).getCurrentTextColor());

        int[] at = new int[2];
        contrast.getLocationOnScreen(at);
        int x = at[0] + contrast.getWidth() / 2, y = at[1] + contrast.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        touch(strip, MotionEvent.ACTION_DOWN, down, x, y);
        touch(strip, MotionEvent.ACTION_UP, down, x, y);
        // Advancing the looper past the double-tap timeout lets a single tap that waits out that
        // timeout be delivered.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 10, TimeUnit.MILLISECONDS);

        assertEquals(2, a.selectedIndex);
        // The cast shows that Contrast applies a 3x3 texture-sampling filter.
        GPUImage3x3TextureSamplingFilter filter = (GPUImage3x3TextureSamplingFilter) a.surfaceView.getFilter();
        assertEquals(Color.parseColor("#ff005b"), ((Button) strip.getChildAt(2)).getCurrentTextColor());
        // The previous selection at index 0 goes back to yellow while the tapped entry takes the
        // selected colour.
        assertEquals(Color.YELLOW, ((Button) strip.getChildAt(0)).getCurrentTextColor());
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(20);
        // The slider alone, with no release, already sets the value: 20 gives lineSize 1.0, the
        // same mapping the adjuster test checks below.
        assertEquals(1.0f, field(filter, "lineSize"), D);
    }

    @Test
    public void saveHandsTheWrittenPictureToTheEditorAndCancelNothing() throws Exception {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        PickActivity a = open(photo);
        a.findViewById(R.id.save).performClick();
        // The expected file is Pictures/<photoPath>/<outputFileName>.
        File written = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                a.getString(R.string.photoPath) + "/" + a.outputFileName);
        // Saving completes later, so the loop waits with no limit until the activity is finishing.
        while (!a.isFinishing()) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(written, a.outputFile);
        // By the time the screen finishes, the written file must be gone while the picture itself
        // has reached the application.
        assertFalse(written.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap result = app.getBitmap();
        assertNotSame(photo, result);
        assertEquals(40, result.getWidth());
        int px = result.getPixel(20, 15);
        // A red photo under the starting filter must come back close to pure red, within small
        // tolerances per channel.
        assertTrue(Color.red(px) > 240 && Color.green(px) < 15 && Color.blue(px) < 15);

        PickActivity b = open(result);
        b.findViewById(R.id.cancel).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertSame(result, app.getBitmap());
    }

    /**
     * Applies FilterAdjuster's percentage and returns the filter with its own type, so calls can
     * chain straight into field.
     */
    static <T extends GPUImageFilter> T adjusted(T filter, int percentage) {
        new FilterAdjuster(filter).adjust(percentage);
        return filter;
    }

    // The value a setter left in the filter's private field of that name.
    static float field(Object filter, String name) throws Exception {
        // Walks up the class chain because the field may be declared in a superclass.
        // NoSuchFieldException is rethrown only once the search reaches a class with no
        // superclass.
        for (Class<?> type = filter.getClass(); ; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                // Any numeric field type is read back as a float.
                return ((Number) f.get(filter)).floatValue();
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) throw e;
            }
        }
    }

    @Test
    public void adjustersMapPercentageOntoEachFilterRange() throws Exception {
        // Each expected value fits a straight line over the percentage; brightness 75 → 0.5
        // matches -1 + 2 * 0.75, exposure 75 → 5 matches -10 + 20 * 0.75, and sharpen 25 → -2
        // matches -4 + 8 * 0.25.
        assertEquals(0.5f, field(adjusted(new GPUImageBrightnessFilter(), 75), "brightness"), D);
        assertEquals(0.3f, field(adjusted(new GPUImageOpacityFilter(), 30), "opacity"), D);
        assertEquals(1.0f, field(adjusted(new GPUImage3x3TextureSamplingFilter(), 20), "lineSize"), D);
        GPUImageFilterGroup sobel = adjusted(new GPUImageSobelEdgeDetectionFilter(), 40);
        // The Sobel filter is a group, and its lineSize lives in the member at index 1.
        assertEquals(2.0f, field(sobel.getFilters().get(1), "lineSize"), D);
        assertEquals(5.0f, field(adjusted(new GPUImageExposureFilter(), 75), "exposure"), D);
        assertEquals(-2.0f, field(adjusted(new GPUImageSharpenFilter(), 25), "sharpness"), D);
        assertEquals(1.0f, field(adjusted(new GPUImageSepiaToneFilter(), 50), "intensity"), D);
        assertEquals(0.6f, field(adjusted(new GPUImageContrastFilter(), 60), "contrast"), D);
        assertEquals(0.99f, field(adjusted(new GPUImageGammaFilter(), 33), "gamma"), D);
        // An emboss filter is also a 3x3 sampling filter, yet its slider sets the intensity.
        assertEquals(3.0f, adjusted(new GPUImageEmbossFilter(), 75).getIntensity(), D);
        // Hue 25 → 90 matches 360 * 0.25; posterize 50 → 25 and pixelation 100 → 100 also scale
        // linearly from zero.
        assertEquals(90f, field(adjusted(new GPUImageHueFilter(), 25), "hue"), D);
        assertEquals(25f, field(adjusted(new GPUImagePosterizeFilter(), 50), "colorLevels"), D);
        assertEquals(100f, field(adjusted(new GPUImagePixelationFilter(), 100), "pixel"), D);
        assertEquals(0.2f, field(adjusted(new GPUImageSaturationFilter(), 10), "saturation"), D);
        // One percentage drives both shadows and highlights to the same value.
        GPUImageHighlightShadowFilter highlightShadow = adjusted(new GPUImageHighlightShadowFilter(), 40);
        assertEquals(0.4f, field(highlightShadow, "shadows"), D);
        assertEquals(0.4f, field(highlightShadow, "highlights"), D);
        assertEquals(0.7f, field(adjusted(new GPUImageMonochromeFilter(), 70), "intensity"), D);
        assertEquals(0.5f, field(adjusted(new GPUImageRGBFilter(), 50), "red"), D);
        assertEquals(5000f, field(adjusted(new GPUImageWhiteBalanceFilter(), 50), "temperature"), D);
        assertEquals(0.8f, field(adjusted(new GPUImageVignetteFilter(), 80), "vignetteStart"), D);
        assertEquals(1.0f, field(adjusted(new GPUImageDissolveBlendFilter(), 100), "mix"), D);
    }
}
