/*
 * Checks OverlapActivity, which blends a chosen overlay onto the photo at an opacity set by a
 * slider. openAndPick builds the activity, taps a gallery item and waits for the preview. The test
 * sets opacity 102 and checks the blended centre pixel, then checks that done hands back that
 * preview. Finally, cancel after picking a different overlay must leave the returned preview in
 * place.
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
public class OverlapActivityTest {

    // Waits for the worker thread and its handler to take the loading dialog down.
    static void waitPreview(OverlapActivity a) throws InterruptedException {
        // Has no time limit, so a render that never finishes hangs here.
        while (a.loadingDialog.isShowing()) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static OverlapActivity openAndPick(int position) throws InterruptedException {
        OverlapActivity a = Robolectric.buildActivity(OverlapActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Gallery g = a.findViewById(R.id.gallery_overlap);
        // Only visible items have children, so the position is shifted by the first visible
        // position to find the child to click.
        g.performItemClick(g.getChildAt(position - g.getFirstVisiblePosition()), position, position);
        waitPreview(a);
        return a;
    }

    @Test
    public void overlayAtSliderOpacityGoesBackOnDoneAndNothingOnCancel() throws Exception {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        app.setBitmap(photo);

        OverlapActivity a = openAndPick(1);  // overlap_2: a green (#43a047) square in the middle
        SeekBar bar = a.findViewById(R.id.seekbar_overlap);
        bar.setProgress(102);
        // setProgress alone does not end a touch, so the release is delivered by hand to trigger
        // the re-render.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitPreview(a);
        Bitmap preview = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
        assertEquals(100, preview.getWidth());
        assertEquals(80, preview.getHeight());
        // 102/255 = 40% green over the grey (0x88) photo
        int mid = preview.getPixel(50, 40);
        // Each channel moves 40% of the way from grey to the overlay's value; for red that is 0x88
        // + (0x43 - 0x88) * 0.4 = 136 - 27.2 ≈ 109, within 2.
        assertEquals(0x88 + (0x43 - 0x88) * 0.4, Color.red(mid), 2);
        assertEquals(0x88 + (0xa0 - 0x88) * 0.4, Color.green(mid), 2);
        assertEquals(0x88 + (0x47 - 0x88) * 0.4, Color.blue(mid), 2);
        // (3,3) lies outside the square, so the photo shows there untouched.
        assertEquals(Color.GRAY, preview.getPixel(3, 3));

        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertSame(preview, app.getBitmap());

        OverlapActivity b = openAndPick(0);
        b.findViewById(R.id.cancel).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertSame(preview, app.getBitmap());
    }
}
