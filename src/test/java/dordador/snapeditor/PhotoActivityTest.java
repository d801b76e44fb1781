/*
 * Checks PhotoActivity, which asks the gallery for a second photo and shows it over the current
 * one. The user can drag that second photo and set its opacity, and done merges both into a
 * picture the size of the first. The test writes a blue PNG to the cache directory to serve as the
 * picked photo. openAndAnswer checks the pick intent, answers it through the shadow activity and
 * waits for the overlay to appear. The test also covers cancelling the pick and cancelling after a
 * pick.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {
    final AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();

    // Opens the screen, checks that it asks the gallery for a photo, and answers the pick.
    static PhotoActivity openAndAnswer(int resultCode, Intent data) throws InterruptedException {
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // The pick request is started during setup, so it is pending before any click.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(a).receiveResult(pick.intent, resultCode, data);
        // Waits only when a photo was returned, up to 250 rounds of 20 ms; a cancelled pick has no
        // overlay to wait for.
        for (int i = 0; i < 250 && data != null && a.overlayImageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return a;
    }

    @Test
    public void pickedPhotoIsDraggedFadedAndCombined() throws Exception {
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        app.setBitmap(photo);
        Bitmap second = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "second.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            second.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent picked = new Intent().setData(Uri.fromFile(file));
        PhotoActivity a = openAndAnswer(Activity.RESULT_OK, picked);
        // Shown over the photo, stretched to its size: drag it right by half the photo's width.
        float[] fit = new float[9];
        a.overlayImageView.getImageMatrix().getValues(fit);
        // The image matrix's x scale turns 50 photo pixels into view pixels, so dx moves the
        // overlay by half the 100px photo whatever the view's size.
        float x = 50, y = 50, dx = 50 * fit[Matrix.MSCALE_X];
        a.overlayImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Move and up share the down time 0 with event time 9, so the three events form one
        // gesture.
        a.overlayImageView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        a.overlayImageView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x + dx, y, 0));
        SeekBar bar = a.opacitySeekBar;
        // Half the maximum, followed by a release delivered by hand, sets 50% opacity.
        bar.setProgress(bar.getMax() / 2);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap result = app.getBitmap();
        assertEquals(100, result.getWidth());
        assertEquals(80, result.getHeight());
        // The overlay is stretched over the whole photo, so after moving 50 right it starts at
        // x=50; x=45 stays red and x=75 is covered.
        assertEquals(Color.RED, result.getPixel(45, 40));
        int half = result.getPixel(75, 40);  // half blue over red
        // Half blue over red gives red 255 * 0.5 ≈ 127 and blue ≈ 128, each within 2.
        assertEquals(127, Color.red(half), 2);
        assertEquals(128, Color.blue(half), 2);

        // Cancelling the gallery pick must finish the screen at once with RESULT_CANCELED.
        PhotoActivity b = openAndAnswer(Activity.RESULT_CANCELED, null);
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        PhotoActivity c = openAndAnswer(Activity.RESULT_OK, picked);
        c.findViewById(R.id.cancel).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        // Neither cancel may replace the merged result held by the application.
        assertSame(result, app.getBitmap());
    }
}
