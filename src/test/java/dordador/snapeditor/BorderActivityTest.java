/*
 * Checks BorderActivity, which rounds the photo's corners and draws a coloured border from a
 * colour gallery and two sliders. The test picks the colour at index 3, sets corner 30 and border
 * 8, and waits after each step until progressDialog closes. It then reads the preview's pixels and
 * checks that done returns that preview. It also checks that cancel in a second instance leaves
 * the returned preview in place.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderActivityTest {

    /**
     * Has no time limit, so a dialog that never closes hangs the test instead of failing it.
     */
    static void waitForRender(BorderActivity a) throws InterruptedException {
        while (a.progressDialog.isShowing()) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void colourAndSlidersRoundAndBorderThePhoto() throws Exception {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        app.setBitmap(photo);
        BorderActivity a = Robolectric.buildActivity(BorderActivity.class).setup().get();

        ShadowLooper.idleMainLooper();
        Gallery g = a.findViewById(R.id.galleryColor);
        // Gallery children exist only for visible items, so the child index is the position minus
        // the first visible position.
        g.performItemClick(g.getChildAt(3 - g.getFirstVisiblePosition()), 3, 3);
        waitForRender(a);
        for (int[] move : new int[][]{{R.id.seekCorner, 30}, {R.id.seekBorder, 8}}) {
            SeekBar s = a.findViewById(move[0]);  // moved, then let go, as a user would
            s.setProgress(move[1]);
            // setProgress does not deliver the release that ends a drag, so onStopTrackingTouch is
            // called by hand.
            shadowOf(s).getOnSeekBarChangeListener().onStopTrackingTouch(s);
            waitForRender(a);
        }

        Bitmap preview = ((BitmapDrawable) a.selectedImage.getDrawable()).getBitmap();
        int red = a.colors[3];
        assertEquals(0, Color.alpha(preview.getPixel(1, 1)));       // cut-off corner
        assertEquals(red, preview.getPixel(60, 3));                 // border along the top
        assertEquals(red, preview.getPixel(2, 45));                 // and the left side
        assertEquals(Color.GRAY, preview.getPixel(60, 12));         // photo inside it
        assertEquals(Color.GRAY, preview.getPixel(60, 45));

        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Done must hand over the very preview bitmap, not a copy.
        assertSame(preview, app.getBitmap());

        BorderActivity b = Robolectric.buildActivity(BorderActivity.class).setup().get();
        b.findViewById(R.id.cancel).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertSame(preview, app.getBitmap());
    }
}
