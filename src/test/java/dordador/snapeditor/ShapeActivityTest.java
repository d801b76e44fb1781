/*
 * Tests the shape screen, which draws a chosen shape over the photo held by the application
 * object, can tint it, and on done or cancel decides what goes back to the caller. pick clicks a
 * gallery item and then polls until the progress dialog closes, idling the main looper in between,
 * since the work finishes through a handler. shown reads the preview bitmap from selectedImage.
 * The first test checks that done stores the tinted preview and that cancel stores nothing. The
 * second runs the full round trip from the AddActivity hub and back through its result handler.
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeActivityTest {

    // Taps a gallery row, then waits for the worker thread and its handler.
    static void pick(ShapeActivity a, int galleryId, int position) throws InterruptedException {
        // Runs anything posted during setup first, so the gallery has its children before one is
        // read.
        ShadowLooper.idleMainLooper();
        Gallery g = a.findViewById(galleryId);
        // getChildAt indexes only visible children, so the adapter position is shifted by the
        // first visible one; position 3 with first visible 1 picks child 2.
        g.performItemClick(g.getChildAt(position - g.getFirstVisiblePosition()), position, position);
        // This relies on the dialog already showing when the click returns; a dialog that is not
        // showing ends the loop at once.
        while (a.progressDialog.isShowing()) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static Bitmap shown(ShapeActivity a) {
        return ((BitmapDrawable) a.selectedImage.getDrawable()).getBitmap();
    }

    @Test
    public void tintedShapeGoesBackOnDoneAndNothingOnCancel() throws Exception {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        app.setBitmap(photo);
        ShapeActivity a = Robolectric.buildActivity(ShapeActivity.class).setup().get();

        // Chooses the first shape, then opens the colour row and picks colour 3, whose value is
        // a.colors[3].
        pick(a, R.id.gallery1, 0);
        a.findViewById(R.id.texChangeColor).performClick();
        pick(a, R.id.galleryColor, 3);
        Bitmap preview = shown(a);
        // The centre of the 120x90 photo keeps its grey, so the shape and its tint leave that
        // pixel alone.
        assertEquals(Color.GRAY, preview.getPixel(60, 45));
        int red = 0;
        for (int x = 0; x < 120; x++)
            for (int y = 0; y < 90; y++)
                if (preview.getPixel(x, y) == a.colors[3]) red++;
        // More than 100 of the 10800 pixels must hold exactly the chosen colour.
        assertTrue(red > 100);

        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Done hands back the very preview object, not a copy.
        assertSame(preview, app.getBitmap());

        ShapeActivity b = Robolectric.buildActivity(ShapeActivity.class).setup().get();
        b.findViewById(R.id.cancel).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        // A fresh screen that is cancelled leaves the bitmap stored by the earlier done in place.
        assertSame(preview, app.getBitmap());
    }

    @Test
    public void doneWithNoShapeLeavesHubShowingPhoto() {
        AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        app.setBitmap(photo);
        AddActivity hub = Robolectric.buildActivity(AddActivity.class).setup().get();
        hub.findViewById(R.id.btn_shape).performClick();
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        // The shape screen is built from the hub's recorded intent, as the system would launch it.
        ShapeActivity a = Robolectric.buildActivity(ShapeActivity.class, started.intent).setup().get();
        a.findViewById(R.id.done).performClick();
        // Passes the shape screen's result code and intent to the hub as the system would.
        shadowOf(hub).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // Done with no shape picked must leave the hub showing the original photo object.
        assertSame(photo, ((BitmapDrawable) hub.selFrameView.getDrawable()).getBitmap());
    }
}
