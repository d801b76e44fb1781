// Stand-in for the GPUImage renderer's view (OpenGL ES, which Robolectric lacks): shows and saves the image unfiltered, holding the filter set on it.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GPUImageView extends ImageView {
    private Bitmap image;
    private u filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(u filter) {
        this.filter = filter;
    }

    public u getFilter() {
        return filter;
    }

    public void requestRender() {
        invalidate();
    }

    /**
     * Writes the shown image as JPEG to Pictures/folderName/fileName, then calls the listener. A
     * write error is dropped, and the listener is called either way.
     */
    public void saveToPictures(String folderName, String fileName, OnPictureSavedListener listener) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
        }
        listener.onPictureSaved();
    }

    public interface OnPictureSavedListener {
        void onPictureSaved();
    }
}
