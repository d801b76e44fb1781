/*
 * Checks BlurActivity, which shows the photo blurred behind a movable square with a white outline,
 * keeps the photo sharp inside that square, and returns the composed picture. open paints a photo
 * blue on its left part and green from x=150, hands it to the application, and waits for the
 * square image to load. shown draws the blur_frame view into a bitmap so the assertions see the
 * screen as laid out. Sharpness is judged by the hard blue/green edge inside the square against
 * mixed colours outside it.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurActivityTest {
    // mask.png/square.png are 200px with the square at 30..170 and a 7px outline: 45..255 and
    // 10px on this 300px photo. The photo is blue left of x=150 and green right of it.
    AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh photo.
     * savesWholeWidePhoto replaces the photo before open, which then paints whichever photo is
     * current.
     */
    Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);

    BlurActivity open() throws InterruptedException {
        photo.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(photo);
        // The clip limits drawColor to x 150..299, so only that band turns green.
        canvas.clipRect(150, 0, 300, 300);
        canvas.drawColor(Color.GREEN);
        app.setBitmap(photo);
        BlurActivity activity = Robolectric.buildActivity(BlurActivity.class).setup().get();
        // Polls up to 250 rounds of 20 ms, about 5 s, for the square's drawable. The assertNotNull
        // after the loop turns a timeout into a clear failure.
        for (int i = 0; i < 250 && activity.squareImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(activity.squareImage.getDrawable());
        // One more idle runs anything queued once the drawable appears, before the screen is
        // inspected.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    Bitmap shown(BlurActivity activity) {
        View frame = activity.findViewById(R.id.blur_frame);
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame into a bitmap of its measured size captures the blur and the square
        // layered as the user sees them.
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void opensBlurredPhotoBehindSharpFramedSquare() throws Exception {
        Bitmap shown = shown(open());
        // Two pixels either side of x=150 inside the square keep the pure colours, so the photo
        // there is not blurred.
        assertEquals(Color.BLUE, shown.getPixel(148, 150));
        assertEquals(Color.GREEN, shown.getPixel(152, 150));
        // x=50 falls inside the left outline band 45..55.
        assertEquals(Color.WHITE, shown.getPixel(50, 150));
        for (int x : new int[]{140, 160}) {
            // At y=20, above the square, both sides of the seam carry blue and green together,
            // which only the blur can produce.
            assertTrue(Color.blue(shown.getPixel(x, 20)) > 60 && Color.green(shown.getPixel(x, 20)) > 60);
        }
    }

    @Test
    public void dragMovesSquare() throws Exception {
        BlurActivity activity = open();
        // The drag moves the square 30 right and 20 down. Afterwards the sharp seam is found at
        // x=180 and the outline band at 75..85, so the sharp content travels with the square, and
        // x=50 is no longer outline.
        for (int[] m : new int[][]{{MotionEvent.ACTION_DOWN, 150, 150}, {MotionEvent.ACTION_MOVE, 180, 170},
                {MotionEvent.ACTION_UP, 180, 170}}) {
            activity.squareImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], m[1], m[2], 0));
        }
        Bitmap shown = shown(activity);
        assertEquals(Color.BLUE, shown.getPixel(178, 170));
        assertEquals(Color.GREEN, shown.getPixel(182, 170));
        assertEquals(Color.WHITE, shown.getPixel(80, 170));
        assertNotEquals(Color.WHITE, shown.getPixel(50, 150));
    }

    @Test
    public void saveReturnsPictureAsShown() throws Exception {
        BlurActivity activity = open();
        Bitmap shown = shown(activity);
        activity.findViewById(R.id.blur_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The returned picture must equal, pixel for pixel, what the frame showed before saving.
        assertTrue(shown.sameAs(app.getBitmap()));
    }

    @Test
    public void savesWholeWidePhotoWithSquareWhereDragged() throws Exception {
        // 400px is wider than the 320px screen; the outline's left edge starts at x=95.
        photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        BlurActivity activity = open();
        for (int[] m : new int[][]{{MotionEvent.ACTION_DOWN, 150, 150}, {MotionEvent.ACTION_MOVE, 180, 170}}) {
            // No ACTION_UP is sent, so the move alone must already place the square for the save.
            activity.squareImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], m[1], m[2], 0));
        }
        activity.findViewById(R.id.blur_save).performClick();
        Bitmap saved = app.getBitmap();
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        // The corner (399, 299) lies beyond the 320px screen yet matches blurredBitmap, so the
        // save composes at the photo's full size rather than copying the screen.
        assertEquals(activity.blurredBitmap.getPixel(399, 299), saved.getPixel(399, 299));
        // On this 400px photo only x 150..299 was painted green, so the strip from x=300 stays
        // blue and the blurred corner must still read mostly blue.
        assertTrue(Color.blue(saved.getPixel(399, 299)) > 200);
        // After the drag, x=130 must be on the moved outline, while x=100, inside the starting
        // band, no longer is.
        assertEquals(Color.WHITE, saved.getPixel(130, 170));
        assertNotEquals(Color.WHITE, saved.getPixel(100, 150));
    }

    @Test
    public void finishReturnsNothing() throws Exception {
        BlurActivity activity = open();
        activity.findViewById(R.id.blur_finish).performClick();
        // Finishing must answer RESULT_CANCELED and leave the application holding the same photo
        // object it was given.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertSame(photo, app.getBitmap());
    }
}
