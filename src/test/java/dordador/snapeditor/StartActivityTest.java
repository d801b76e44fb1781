/*
 * Tests the launch screen: that it is the package's launcher, that a gallery pick or a camera shot
 * opens the editor with the decoded photo stored in the application object, that a pick which
 * cannot be decoded shows a toast and stays put, the rating dialog on back press, and the store
 * links of the more-apps buttons. The gallery and camera tests both feed a result into the screen
 * and then poll with editorOpened, since the editor is started only after the picture has been
 * read. The rating tests follow a flag and a counter kept in the screen's shared preferences,
 * together with whether a network is active.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {
    /**
     * Every test here reads and writes the bitmaps and preferences of this one application object.
     */
    final AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();

    StartActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest's launch intent resolves to this screen before building it.
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    /** A JPEG, red left half and blue right half. */
    static void writeJpeg(File file, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas c = new Canvas(b);
        // With the clip on the left half, the red fill leaves the right half blue; at 1000x400 red
        // covers x below 500.
        c.clipRect(0, 0, w / 2, h);
        c.drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    static Intent editorOpened(StartActivity a) throws Exception {
        // Polls up to about five seconds for any started activity, then takes it off the queue; on
        // timeout it returns null.
        for (int i = 0; i < 250 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void galleryPhotoOpensInEditorSampledAndTurned() throws Exception {
        StartActivity a = start();
        a.findViewById(R.id.btn_gallery).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The gallery pick uses request code 26, which the test pins.
        assertEquals(26, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Removes the pick from the plain started-activity queue so that editorOpened is not
        // satisfied by it.
        shadowOf(a).getNextStartedActivity();

        File file = new File(app.getCacheDir(), "pick.jpg");
        writeJpeg(file, 1000, 400);
        ExifInterface exif = new ExifInterface(file.getPath());
        // Writes a quarter-turn orientation tag that the app must apply after decoding.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertEquals(AddActivity.class.getName(), editorOpened(a).getComponent().getClassName());
        // 1000 px against a 470 px screen samples by 4 to 250x100; turned a quarter clockwise.
        Bitmap shown = app.getBitmap();
        // The turn swaps the sampled 250x100 into 100 wide and 250 high.
        assertEquals(100, shown.getWidth());
        assertEquals(250, shown.getHeight());
        // A clockwise quarter turn moves the red left half to the top, so (50,20) is red and
        // (50,230) is blue.
        int top = shown.getPixel(50, 20), bottom = shown.getPixel(50, 230);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
        // Before any edit, the current and original bitmaps are the same object.
        assertSame(shown, app.getOriginalBitmap());
    }

    @Test
    public void pickThatCannotBeOpenedStaysOnStartScreen() throws Exception {
        File text = new File(app.getCacheDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        // Two failing picks: a file that does not exist and a text file with a .jpg name.
        File[] picks = {new File(app.getCacheDir(), "gone.jpg"), text};
        for (int n = 1; n <= picks.length; n++) {
            StartActivity a = start();
            a.findViewById(R.id.btn_gallery).performClick();
            IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).getNextStartedActivity();
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picks[n - 1])));
            // Toast counts add up across rounds, so round n waits for the nth toast.
            for (int i = 0; i < 250 && ShadowToast.shownToastCount() < n; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Cannot open this picture", ShadowToast.getTextOfLatestToast());
            // No editor is started after a failed decode.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void cameraPhotoOpensInEditor() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers a camera activity so that an activity resolves for the capture intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        StartActivity a = start();
        // From target 30 on, SDK 35 leaves a file:// EXTRA_OUTPUT as it is, instead of handing it to
        // the media provider, which Robolectric has not.
        a.getApplicationInfo().targetSdkVersion = 30;
        a.findViewById(R.id.btn_camera).performClick();
        IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        // The camera capture uses request code 16, which the test pins.
        assertEquals(16, capture.requestCode);
        shadowOf(a).getNextStartedActivity();

        // The test plays the camera: it writes the photo to the output file named in EXTRA_OUTPUT.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(out.getPath()), 200, 120);
        // The result carries no data intent, so the app must read the photo from its own output
        // file.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertEquals(AddActivity.class.getName(), editorOpened(a).getComponent().getClassName());
        // At 200x120 with no orientation tag the stored bitmap keeps its size.
        assertEquals(200, app.getBitmap().getWidth());
        assertEquals(120, app.getBitmap().getHeight());
    }

    StartActivity back() {
        StartActivity a = start();
        a.onBackPressed();
        return a;
    }

    @Test
    public void backPressAsksForRatingWhileOnline() {
        SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        StartActivity a = back();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The first back press shows the dialog and keeps the screen open.
        assertTrue(rate.isShowing());
        assertFalse(a.isFinishing());
        rate.findViewById(R.id.no).performClick();
        assertTrue(a.isFinishing());
        // Choosing "no" finishes the screen and stores isFirstt as false.
        assertFalse(prefs.getBoolean("isFirstt", true));

        a = back();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Choosing "ok" opens this package's store page, sets isFirstt to true and starts the
        // counter at 1.
        assertEquals(Uri.parse("market://details?id=dordador.snapeditor"), shadowOf(a).getNextStartedActivity().getData());
        assertTrue(prefs.getBoolean("isFirstt", false));
        assertEquals(1, prefs.getInt("ProfilePicEditorRate", 0));
        assertTrue(a.isFinishing());

        // Once rated, back exits and counts up to 11, then asks again.
        for (int n = 2; n <= 11; n++) {
            // Once rated, each back press finishes without a new dialog and raises the counter,
            // from 2 up to 11.
            Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(back().isFinishing());
            assertSame(before, ShadowDialog.getLatestDialog());
            assertEquals(n, prefs.getInt("ProfilePicEditorRate", 0));
        }
        // With the counter at 11, back asks again and keeps the screen open.
        a = back();
        assertFalse(a.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With no active network, back only finishes, and the counter stays at 11.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(back().isFinishing());
        assertEquals(11, prefs.getInt("ProfilePicEditorRate", 0));
    }

    @Test
    public void ratingChoiceIsStoredForNewerTargets() {
        StartActivity a = start();
        // From target 24 on, preferences that other apps may read are refused.
        a.getApplicationInfo().targetSdkVersion = 30;
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(a.isFinishing());
        // The choice is read back through MODE_PRIVATE preferences.
        assertFalse(app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).getBoolean("isFirstt", true));
    }

    @Test
    public void moreAppsButtonsOpenTheirStorePages() {
        StartActivity a = start();
        int[] buttons = {R.id.btn_app1, R.id.btn_app2, R.id.btn_app3};
        int[] ids = {R.string.app1_id, R.string.app2_id, R.string.app3_id};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent store = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // Each button opens a market URL built from its own app id string.
            assertEquals("market://details?id=" + a.getString(ids[i]), store.getDataString());
        }
    }
}
