/*
 * Checks ActivityCrop, which shows the application's photo in a cropper with aspect-ratio buttons,
 * done and cancel. load sets a blank photo as both the current and the original bitmap. open
 * builds the activity visible and idles the looper so the crop window exists. ratio clicks a
 * button and measures the resulting crop rectangle. The tests cover every ratio, the refusal on a
 * photo too small to crop, the round trip through AddActivity, and the starting square window
 * together with cancel.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();

    Bitmap load(int w, int h) {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        app.setBitmap(photo);
        app.setOriginalBitmap(photo);
        return photo;
    }

    // The cropper lays its window out only in a visible, laid-out window
    ActivityCrop open(Intent intent) {
        ActivityCrop a = Robolectric.buildActivity(ActivityCrop.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    float ratio(ActivityCrop a, int buttonId) {
        a.findViewById(buttonId).performClick();
        // The rectangle is in photo pixels (a 400x300 photo starts at 50,0..350,300), so width
        // over height is the ratio whatever the screen scale.
        RectF r = a.cropView.getActualCropRect();
        return r.width() / r.height();
    }

    @Test
    public void ratioButtonsShapeTheWindowUnlessThePhotoIsTooSmall() {
        load(400, 300);
        ActivityCrop a = open(null);
        // The 0.02 tolerance allows for window edges that do not land exactly on the ratio.
        assertEquals(3 / 4f, ratio(a, R.id.ratio3x4), 0.02f);
        assertEquals(4 / 3f, ratio(a, R.id.ratio4x3), 0.02f);
        assertEquals(16 / 9f, ratio(a, R.id.ratio16x9), 0.02f);
        assertEquals(9 / 16f, ratio(a, R.id.ratio9x16), 0.02f);
        assertEquals(1f, ratio(a, R.id.ratio1x1), 0.02f);

        load(12, 12);
        ActivityCrop small = open(null);
        // On a 12x12 photo the 16:9 button leaves the window square and shows the can_not_crop
        // toast instead.
        assertEquals(1f, ratio(small, R.id.ratio16x9), 0.02f);
        assertEquals(app.getString(R.string.can_not_crop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneShowsTheCropInTheEditorAndRefreshKeepsIt() {
        Bitmap photo = load(400, 300);
        AddActivity editor = Robolectric.buildActivity(AddActivity.class).setup().get();
        editor.findViewById(R.id.btn_crop).performClick();
        // Taking the intent that AddActivity started gives the crop screen the same request it
        // would get in the app.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityCrop a = open(intent);
        a.findViewById(R.id.ratio16x9).performClick();
        a.findViewById(R.id.done).performClick();

        Bitmap cropped = app.getBitmap();
        // Done stores a new 16:9 bitmap rather than changing the loaded photo.
        assertNotSame(photo, cropped);
        assertEquals(16 / 9f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
        // The crop screen's own result code and intent are fed back to the editor.
        shadowOf(editor).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertSame(cropped, ((BitmapDrawable) editor.selFrameView.getDrawable()).getBitmap());
        // Refresh restores the original bitmap, so the crop still showing afterwards means done
        // also replaced the original.
        editor.findViewById(R.id.btn_refresh).performClick();
        assertSame(cropped, ((BitmapDrawable) editor.selFrameView.getDrawable()).getBitmap());
    }

    @Test
    public void opensThePhotoInASquareWindowAndCancelLeavesIt() {
        Bitmap photo = load(400, 300);
        ActivityCrop a = open(null);
        ImageView shown = a.cropView.findViewById(com.edmodo.cropper.R.id.ImageView_image);
        assertSame(photo, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // On a 400x300 photo the window starts as the largest centred square: 300 wide, from x=50
        // to 350, at full height.
        assertEquals(new RectF(50, 0, 350, 300), a.cropView.getActualCropRect());
        // The ratio changes before cancel, showing that cancel discards even a changed window.
        a.findViewById(R.id.ratio16x9).performClick();
        a.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertSame(photo, app.getBitmap());
    }
}
