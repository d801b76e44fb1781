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
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.*;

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
    static final float D = 1e-4f;

    static PickActivity open(Bitmap photo) {
        ((AppVarLiCt) RuntimeEnvironment.getApplication()).setBitmap(photo);
        PickActivity a = Robolectric.buildActivity(PickActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    // A finger down and up at (x, y) on screen, handed to the strip as its parent would.
    static void touch(HorizontalListView strip, int action, long down, int x, int y) {
        int[] at = new int[2];
        strip.getLocationOnScreen(at);
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.offsetLocation(-at[0], -at[1]);
        strip.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void stripShowsFiltersAndTapSetsFilterTheSliderDrives() {
        PickActivity a = open(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        HorizontalListView strip = a.findViewById(R.id.filterList);
        for (int i = 0; i < PickActivity.filterNames.length; i++) {
            Button row = (Button) a.adapter.getView(i, null, strip);
            assertEquals(PickActivity.filterNames[i], row.getText().toString());
            assertNotNull(row.getCompoundDrawables()[1]);
        }
        Button contrast = (Button) strip.getChildAt(2);
        assertEquals("Contrast", contrast.getText().toString());
        assertEquals(Color.parseColor("#ff005b"), ((Button) strip.getChildAt(0)).getCurrentTextColor());

        int[] at = new int[2];
        contrast.getLocationOnScreen(at);
        int x = at[0] + contrast.getWidth() / 2, y = at[1] + contrast.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        touch(strip, MotionEvent.ACTION_DOWN, down, x, y);
        touch(strip, MotionEvent.ACTION_UP, down, x, y);
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 10, TimeUnit.MILLISECONDS);

        assertEquals(2, a.selectedIndex);
        l filter = (l) a.surfaceView.getFilter();
        assertEquals(Color.parseColor("#ff005b"), ((Button) strip.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.YELLOW, ((Button) strip.getChildAt(0)).getCurrentTextColor());
        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(20);
        assertEquals(1.0f, filter.value, D);
    }

    @Test
    public void saveHandsTheWrittenPictureToTheEditorAndCancelNothing() throws Exception {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        PickActivity a = open(photo);
        a.findViewById(R.id.save).performClick();
        File written = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                a.getString(R.string.photoPath) + "/" + a.outputFileName);
        while (!a.isFinishing()) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(written, a.outputFile);
        assertFalse(written.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap result = app.getBitmap();
        assertNotSame(photo, result);
        assertEquals(40, result.getWidth());
        int px = result.getPixel(20, 15);
        assertTrue(Color.red(px) > 240 && Color.green(px) < 15 && Color.blue(px) < 15);

        PickActivity b = open(result);
        b.findViewById(R.id.cancel).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertSame(result, app.getBitmap());
    }

    static <T extends u> T adjusted(T filter, int percentage) {
        new FilterAdjuster(filter).adjust(percentage);
        return filter;
    }

    @Test
    public void adjustersMapPercentageOntoEachFilterRange() {
        assertEquals(0.5f, adjusted(new m(), 75).value, D);
        assertEquals(0.3f, adjusted(new ai(), 30).value, D);
        assertEquals(1.0f, adjusted(new l(), 20).value, D);
        assertEquals(2.0f, adjusted(new au(), 40).value, D);
        assertEquals(5.0f, adjusted(new t(), 75).value, D);
        assertEquals(-2.0f, adjusted(new at(), 25).value, D);
        assertEquals(1.0f, adjusted(new as(), 50).value, D);
        assertEquals(0.6f, adjusted(new p(), 60).value, D);
        assertEquals(0.99f, adjusted(new ab(), 33).value, D);
        assertEquals(1.0f, adjusted(new s(), 25).value, D);
        assertEquals(90f, adjusted(new ae(), 25).value, D);
        assertEquals(25, adjusted(new ak(), 50).value);
        assertEquals(100f, adjusted(new aj(), 100).value, D);
        assertEquals(0.2f, adjusted(new ar(), 10).value, D);
        ad vignette = adjusted(new ad(), 40);
        assertEquals(0.4f, vignette.valueA, D);
        assertEquals(0.4f, vignette.valueB, D);
        assertEquals(0.7f, adjusted(new ah(), 70).value, D);
        assertEquals(0.5f, adjusted(new al(), 50).value, D);
        assertEquals(5000f, adjusted(new bb(), 50).value, D);
        assertEquals(0.8f, adjusted(new ba(), 80).value, D);
        assertEquals(1.0f, adjusted(new r(), 100).value, D);
    }
}
