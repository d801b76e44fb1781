/*
 * Drives AddActivity, the main editor screen, against a small known photo. It checks the gallery
 * overlay, flip, refresh, save, share and the nine buttons that open other editor screens. Before
 * each test, loadPhoto puts one 80x40 bitmap into the application as both the current and the
 * original bitmap, so exact pixel positions and sizes can be asserted. Edits that land later are
 * awaited by polling until the application's bitmap changes. Results from the other screens are
 * fed back through the shadow activity, and what the screen shows is read from selFrameView's
 * drawable.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddActivityTest {
    AppVarLiCt app;
    Bitmap photo;

    // A white 80x40 photo whose left column is blue
    @Before
    public void loadPhoto() {
        app = (AppVarLiCt) RuntimeEnvironment.getApplication();
        photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int y = 0; y < 40; y++) photo.setPixel(0, y, Color.BLUE);
        app.setBitmap(photo);
        // Current and original are the same object, so refreshUndoesEveryEdit can use assertSame
        // to prove that refresh restores exactly this photo.
        app.setOriginalBitmap(photo);
    }

    AddActivity open() {
        return Robolectric.buildActivity(AddActivity.class).setup().get();
    }

    Bitmap shown(AddActivity a) {
        // Assumes the view holds a BitmapDrawable; any other drawable fails with
        // ClassCastException. The tests compare the result by identity, not by pixels.
        return ((BitmapDrawable) a.selFrameView.getDrawable()).getBitmap();
    }

    // Runs the main looper until the app's bitmap is no longer the loaded photo
    void waitForEdit() throws InterruptedException {
        // Gives up after 200 rounds of 20 ms, about 4 s, and then returns without error, so an
        // edit that never arrives shows up as a failed assertion rather than a hang. The loop
        // stops as soon as the bitmap is a different object.
        for (int i = 0; i < 200 && app.getBitmap() == photo; i++) {
            Thread.sleep(20);
            // Idling runs the tasks queued on the main looper, which Robolectric does not run by
            // itself while the test thread sleeps.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void tappedOverlayIsLaidOverPhotoAtItsSize() throws Exception {
        AddActivity a = open();
        Gallery g = a.findViewById(R.id.gallery);
        g.performItemClick(g.getChildAt(0), 0, 0);  // add_overlay1: red circle in the middle
        waitForEdit();
        Bitmap edited = app.getBitmap();
        assertSame(edited, shown(a));
        assertEquals(80, edited.getWidth());
        assertEquals(40, edited.getHeight());
        // The size stays 80x40 and the centre (40, 20) is the overlay's red, while the corners
        // keep the blue left column and the white. So the overlay was drawn onto the photo at the
        // photo's own size.
        assertEquals(0xffe53935, edited.getPixel(40, 20));
        assertEquals(Color.BLUE, edited.getPixel(0, 0));
        assertEquals(Color.WHITE, edited.getPixel(79, 39));
    }

    @Test
    public void flipMirrorsLeftToRight() throws Exception {
        AddActivity a = open();
        a.findViewById(R.id.btn_flip).performClick();
        waitForEdit();
        Bitmap flipped = shown(a);
        assertSame(app.getBitmap(), flipped);
        // Flipping maps column x to 79 - x, so the blue column moves from x=0 to x=79 and x=0
        // becomes white.
        assertEquals(Color.BLUE, flipped.getPixel(79, 20));
        assertEquals(Color.WHITE, flipped.getPixel(0, 20));
    }

    @Test
    public void refreshUndoesEveryEdit() {
        // A different 10x10 current bitmap shows that refresh goes back to the original object,
        // not just to whatever is current.
        app.setBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        AddActivity a = open();
        a.findViewById(R.id.btn_refresh).performClick();
        assertSame(photo, app.getBitmap());
        assertSame(photo, shown(a));
    }

    // The photo as a JPEG in Pictures/<photoPath>/<savedFileName>
    File saved(AddActivity a) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                a.getString(R.string.photoPath));
        // The file is read straight after the click with no waiting, so the save must complete,
        // and savedFileName must be set, within performClick.
        File f = new File(dir, a.savedFileName);
        byte[] data = Files.readAllBytes(f.toPath());
        // Decoding with Options fills outMimeType, which proves the bytes are JPEG whatever the
        // file is called. The size checks show it was written at the full 80x40.
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap jpeg = BitmapFactory.decodeByteArray(data, 0, data.length, o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(80, jpeg.getWidth());
        assertEquals(40, jpeg.getHeight());
        return f;
    }

    @Test
    public void saveWritesJpegAndTellsUser() throws Exception {
        AddActivity a = open();
        a.findViewById(R.id.btn_save).performClick();
        saved(a);
        // The toast must name the file that was actually written.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(a.savedFileName));
    }

    @Test
    public void shareSavesAndOffersThatFile() throws Exception {
        AddActivity a = open();
        a.findViewById(R.id.btn_share).performClick();
        File f = saved(a);
        // Sharing writes the same file as save but must not show a toast.
        assertNull(ShadowToast.getLatestToast());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The SEND intent wrapped in the chooser must point by file URI at exactly the saved JPEG.
        assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void eachEditorButtonOpensItsScreenAndOkShowsResult() {
        // Each row pairs a button with the activity it must start and the request code it must
        // use.
        Object[][] table = {
                {R.id.btn_pick, PickActivity.class, 46}, {R.id.btn_overlap, OverlapActivity.class, 56},
                {R.id.btn_shape, ShapeActivity.class, 66}, {R.id.btn_blur, BlurActivity.class, 76},
                {R.id.btn_photo, PhotoActivity.class, 86}, {R.id.btn_frame, FrameActivity.class, 96},
                {R.id.btn_crop, ActivityCrop.class, 106}, {R.id.btn_border, BorderActivity.class, 116},
                {R.id.btn_text, TextActivity.class, 126}};
        AddActivity a = open();
        ShadowActivity sa = shadowOf(a);
        for (Object[] row : table) {
            a.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivityForResult removes the intent it returns, so each round sees
            // only the launch caused by its own click.
            ShadowActivity.IntentForResult started = sa.getNextStartedActivityForResult();
            assertEquals(((Class<?>) row[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals(row[2], started.requestCode);
            Bitmap before = shown(a);
            Bitmap result = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
            app.setBitmap(result);
            // A cancelled result must leave the old bitmap on screen even though the application's
            // bitmap has already been replaced. Only RESULT_OK makes the view take
            // app.getBitmap().
            sa.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            assertSame(before, shown(a));
            sa.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
            assertSame(result, shown(a));
        }
    }
}
