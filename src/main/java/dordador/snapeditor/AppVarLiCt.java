/*
 * One Application instance holds state that every screen reaches by casting
 * getApplicationContext(): the working bitmap, a second bitmap, a path and a Uri, a group of edit
 * flags and a group of ad-shown flags. Fields are plain references with no copying or locking, so
 * a bitmap one screen stores is the same object the others read and draw. The uri and the saved,
 * edited, flipped, resized, rotated and filtered flags have setters but no getters here. Nothing
 * here persists this state, so it lasts only as long as the process.
 */
package dordador.snapeditor;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Application object shared by every screen: the photo being edited, the photo as loaded (refresh
 * restores it), where it came from, and the edit and ad flags.
 */
public class AppVarLiCt extends Application {
    /**
     * The working photo; setBitmap replaces the reference without recycling the bitmap it held
     * before.
     */
    private Bitmap bitmap;
    private Bitmap originalBitmap;
    private String path;
    private Uri uri;

    private boolean saved;
    private boolean cropped;
    private boolean edited;
    private boolean flipped;
    private boolean resized;
    private boolean rotated;
    private boolean filtered;

    /**
     * Each ad flag starts false and keeps the last value set; nothing in this class resets it.
     */
    private boolean adShown;
    private boolean borderAdShown;
    private boolean frameAdShown;
    private boolean overlapAdShown;
    private boolean photoAdShown;
    private boolean pickAdShown;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stores the reference as given, null included, so later drawing into a mutable bitmap shows
     * through to every reader.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setResized(boolean resized) {
        this.resized = resized;
    }

    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public boolean isBorderAdShown() {
        return borderAdShown;
    }

    public void setBorderAdShown(boolean borderAdShown) {
        this.borderAdShown = borderAdShown;
    }

    public boolean isFrameAdShown() {
        return frameAdShown;
    }

    public void setFrameAdShown(boolean frameAdShown) {
        this.frameAdShown = frameAdShown;
    }

    public boolean isOverlapAdShown() {
        return overlapAdShown;
    }

    public void setOverlapAdShown(boolean overlapAdShown) {
        this.overlapAdShown = overlapAdShown;
    }

    public boolean isPhotoAdShown() {
        return photoAdShown;
    }

    public void setPhotoAdShown(boolean photoAdShown) {
        this.photoAdShown = photoAdShown;
    }

    public boolean isPickAdShown() {
        return pickAdShown;
    }

    public void setPickAdShown(boolean pickAdShown) {
        this.pickAdShown = pickAdShown;
    }
}
