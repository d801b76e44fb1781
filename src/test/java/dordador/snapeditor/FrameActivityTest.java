/*
 * Checks FrameActivity, which lays a chosen frame picture over the photo. Tapping the first
 * gallery item starts a render that ends when progressDialog closes. The preview must then show
 * the frame's blue at its edges and the grey photo in the middle. Done must return that exact
 * preview bitmap, and cancel in a second instance must leave it unchanged.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {

    @Test
    public void pickedFrameLiesOverThePhoto() throws Exception {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        app.setBitmap(photo);
        FrameActivity a = Robolectric.buildActivity(FrameActivity.class).setup().get();

        ShadowLooper.idleMainLooper();
        Gallery g = a.findViewById(R.id.gallery1);
        g.performItemClick(g.getChildAt(0), 0, 0);  // frame_1: a blue square ring
        // Waits with no limit for the render to take the dialog down.
        while (a.progressDialog.isShowing()) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap preview = ((BitmapDrawable) a.selectedImage.getDrawable()).getBitmap();
        // (1,1) near the top-left and (118,45) at the right edge of the 120x90 photo both carry
        // the frame's blue, so the frame was stretched to the photo's size.
        assertEquals(0xff1e5bd6, preview.getPixel(1, 1));
        assertEquals(0xff1e5bd6, preview.getPixel(118, 45));
        assertEquals(Color.GRAY, preview.getPixel(60, 45));

        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertSame(preview, app.getBitmap());

        FrameActivity b = Robolectric.buildActivity(FrameActivity.class).setup().get();
        b.findViewById(R.id.cancel).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertSame(preview, app.getBitmap());
    }
}
