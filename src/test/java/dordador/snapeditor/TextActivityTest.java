/*
 * Tests the text screen: text typed into a popup is styled with a size bar, a colour picker and
 * bold, stamped onto the image view, moved and pinch-turned through the view's touch listener, and
 * saved into the application's bitmap. ev builds events with any number of pointers, and count
 * tallies pixels of an exact colour. openWithText sets a blue photo of the given size, opens the
 * popup and types "Hi". The second test checks that a photo larger than the screen is saved at its
 * own size, with the text where it was dropped.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    // One event with a pointer at each (x, y) pair.
    static MotionEvent ev(int action, float... xy) {
        // Each pointer takes two values, so an odd trailing value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, meta and button state 0, precision 1 in both axes, and
        // device, edge flags, source and flags 0.
        return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == color) n++;
        return n;
    }

    AppVarLiCt app = (AppVarLiCt) RuntimeEnvironment.getApplication();

    // Opens the screen on a blue photo and types "Hi" into the popup.
    TextActivity openWithText(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        app.setBitmap(photo);
        TextActivity a = Robolectric.buildActivity(TextActivity.class).setup().get();
        a.findViewById(R.id.btn_text).performClick();
        // Idling lets the popup finish showing before its input field is filled.
        ShadowLooper.idleMainLooper();
        a.textInput.setText("Hi");
        return a;
    }

    @Test
    public void styledTextIsPlacedMovedAndSaved() {
        TextActivity a = openWithText(200, 150);
        SeekBar bar = a.findViewById(R.id.text_seekbar);
        // A down and an up at the middle of the bar set its progress to about half.
        bar.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5));
        bar.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5));
        a.findViewById(R.id.btn_addcolor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ShadowLooper.idleMainLooper();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touching the top-right corner of the saturation and brightness square picks full
        // saturation and brightness; the test expects this to give pure red.
        square.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, square.getWidth(), 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        a.boldButton.performClick();
        assertEquals("Hi", a.previewText.getText().toString());
        assertTrue(bar.getProgress() > 30);
        // The text size in pixels equals the bar's progress.
        assertEquals(bar.getProgress(), a.previewText.getTextSize(), 0.01);
        assertEquals(Color.RED, a.previewText.getCurrentTextColor());
        assertTrue(a.previewText.getTypeface().isBold());

        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.btn_yes).performClick();
        assertEquals(View.INVISIBLE, a.popupLayout.getVisibility());
        // After "yes" the popup hides and the red text is drawn onto the image view's bitmap.
        assertTrue(count(((BitmapDrawable) a.touchImage.getDrawable()).getBitmap(), Color.RED) > 50);

        View.OnTouchListener touch = shadowOf(a.touchImage).getOnTouchListener();
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_DOWN, 10, 10));
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_MOVE, 40, 30));
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_UP, 40, 30));
        float[] m = new float[9];
        a.touchImage.getImageMatrix().getValues(m);
        // Dragging from (10,10) to (40,30) translates the text by (30,20).
        assertEquals(30, m[Matrix.MTRANS_X], 0.01);
        assertEquals(20, m[Matrix.MTRANS_Y], 0.01);
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_DOWN, 50, 50));
        // The 0x100 bits put pointer index 1 in the action, so the second finger goes down with
        // the two fingers 20 px apart along x.
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_POINTER_DOWN | 0x100, 50, 50, 70, 50));
        // The second finger moves to (50,90): the spread grows from 20 to 40 and the line between
        // them turns from horizontal to vertical.
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_MOVE, 50, 50, 50, 90));
        a.touchImage.getImageMatrix().getValues(m);
        // Twice the finger spread and a quarter turn: scale 2 rotated by 90 degrees.
        assertEquals(0, m[Matrix.MSCALE_X], 0.01);
        // With scale 2 at 90 degrees, the skew-y entry is 2 times sin 90, which is 2.
        assertEquals(2, m[Matrix.MSKEW_Y], 0.01);

        a.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The saved bitmap holds both the red text and the blue photo.
        assertTrue(count(app.getBitmap(), Color.RED) > 50);
        assertTrue(count(app.getBitmap(), Color.BLUE) > 50);
    }

    @Test
    public void photoWiderThanScreenIsSavedWholeWithTextWhereDropped() {
        TextActivity a = openWithText(400, 300);
        ShadowLooper.idleMainLooper();
        // Confirms the text as typed, with default styling.
        a.findViewById(R.id.btn_yes).performClick();
        View.OnTouchListener touch = shadowOf(a.touchImage).getOnTouchListener();
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_DOWN, 0, 0));
        // A single move drags the text by (340,250), with no up event.
        touch.onTouch(a.touchImage, ev(MotionEvent.ACTION_MOVE, 340, 250));
        ShadowLooper.idleMainLooper();

        a.findViewById(R.id.btn_save).performClick();
        Bitmap saved = app.getBitmap();
        // The saved bitmap keeps the photo's 400x300 rather than the size shown on screen.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        int dropped = 0;
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 300; y++)
                if (saved.getPixel(x, y) != Color.BLUE) {
                    // Every pixel that is not blue lies at or beyond (340,250), the point the text
                    // was dropped at.
                    assertTrue(x >= 340 && y >= 250);
                    dropped++;
                }
        assertTrue(dropped > 20);
    }
}
