/*
 * Tests the saved-photos grid and the full-size viewer it opens, under Robolectric with native
 * graphics. savePhotos writes a red and a blue 300x200 JPEG into the app's pictures folder.
 * openList waits until the grid has one child per entry in fileNames, and tap clicks a cell and
 * builds the viewer from the intent the list started. waitFor polls with short sleeps and
 * main-looper idles so that results posted from other threads get delivered. shows tells which
 * photo an ImageView displays from its width and the red and blue channels of its centre pixel.
 */
package dordador.snapeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedActivityTest {
    void savePhotos() throws Exception {
        // The folder is Pictures/ plus the app's photoPath string, the folder the list reads in
        // these tests.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.photoPath));
        dir.mkdirs();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            // The name follows the colour, because shows relies on the "red.jpg" suffix to know
            // which colour to expect.
            try (FileOutputStream out = new FileOutputStream(new File(dir, color == Color.RED ? "red.jpg" : "blue.jpg"))) {
                // JPEG is lossy, so shows compares the red and blue channels rather than testing
                // for an exact colour.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds, and each round idles the main looper so
        // posted work runs.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A condition still false after the last round fails the test here rather than returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    // A bitmap this wide, in the colour the file name gives
    static boolean shows(ImageView view, String path, int width) {
        // A missing or non-bitmap drawable returns false, so waitFor keeps polling while the image
        // is still loading.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // For red.jpg a centre pixel like (255,0,0) gives true == true; for blue.jpg it gives
        // false == false. A wrong colour or a width other than the given one gives false.
        return bitmap.getWidth() == width && path.endsWith("red.jpg") == Color.red(pixel) > Color.blue(pixel);
    }

    SavedActivity openList(Intent intent) throws InterruptedException {
        SavedActivity list = Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
        GridView grid = list.findViewById(R.id.saved_grid);
        // With no saved photos both counts are 0, so this passes at once.
        waitFor(() -> grid.getChildCount() == list.fileNames.size());
        return list;
    }

    // Taps a thumbnail and waits for the photo at full size (300 wide)
    FullDisplay tap(int position) throws Exception {
        savePhotos();
        SavedActivity list = openList(null);
        GridView grid = list.findViewById(R.id.saved_grid);
        // The adapter position also serves as the view's position and its id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Robolectric does not launch started activities itself, so the viewer is built from the
        // intent the list recorded.
        FullDisplay full = Robolectric.buildActivity(FullDisplay.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // A width of 300 is the photo's own width, which tells the full image apart from a
        // 150-wide thumbnail.
        waitFor(() -> shows(full.imageView, list.fileNames.get(position), 300));
        return full;
    }

    void swipe(FullDisplay full, int fromX, int toX, int expected) throws InterruptedException {
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, fromX, 0}, {MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10},
                {MotionEvent.ACTION_UP, toX, 20}}) {
            // The three events run 0, 10 and 20 ms after a down time of 0, all at y 200, with x
            // moving from fromX to the midpoint and then to toX.
            full.dispatchTouchEvent(MotionEvent.obtain(0, e[2], e[0], e[1], 200, 0));
        }
        // The position is checked straight after the UP event, before the new image has loaded.
        assertEquals(expected, full.currentPosition);
        waitFor(() -> shows(full.imageView, full.imagePaths.get(expected), 300));
    }

    @Test
    public void gridShowsOneThumbnailPerSavedPhoto() throws Exception {
        // Before savePhotos the folder is expected to hold nothing, so the grid is empty.
        assertEquals(0, ((GridView) openList(null).findViewById(R.id.saved_grid)).getChildCount());
        savePhotos();
        SavedActivity list = openList(null);
        GridView grid = list.findViewById(R.id.saved_grid);
        assertEquals(2, grid.getChildCount());
        for (String path : list.fileNames) {
            // The grid child index is looked up from fileNames, so the test does not assume the
            // red file comes first.
            ImageView thumbnail = grid.getChildAt(list.fileNames.indexOf(path)).findViewById(R.id.grid_image);
            // 300x200 decoded toward 100x100 samples by 2
            waitFor(() -> shows(thumbnail, path, 150));
        }
    }

    @Test
    public void tapOpensPhotoFullSize() throws Exception {
        // Tapping the second cell must open the viewer at that same index.
        assertEquals(1, tap(1).currentPosition);
    }

    @Test
    public void swipesPageWithinTheList() throws Exception {
        FullDisplay full = tap(0);
        // Rightward from the first photo stays at 0, leftward moves to 1, leftward again stays at
        // the last index 1, and rightward returns to 0, so paging stops at both ends of a
        // two-photo list.
        swipe(full, 50, 250, 0);
        swipe(full, 250, 50, 1);
        swipe(full, 250, 50, 1);
        swipe(full, 50, 250, 0);
    }

    @Test
    public void deleteRemovesFileAndReturnsToList() throws Exception {
        FullDisplay full = tap(0);
        // The path is captured before the delete, while the viewer still points at the file.
        String path = full.currentPath;
        full.findViewById(R.id.full_delete).performClick();
        assertFalse(new File(path).exists());
        assertTrue(full.isFinishing());
        // The list is rebuilt from the intent the viewer started, so it must read the folder again
        // without the deleted file.
        SavedActivity list = openList(shadowOf(full).getNextStartedActivity());
        assertEquals(1, list.fileNames.size());
        assertFalse(list.fileNames.contains(path));
    }
}
