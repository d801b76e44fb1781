/*
 * Collects the absolute paths of the files in the app's folder under the public Pictures directory
 * and shows them as a grid of thumbnails. ThumbnailAdapter gets the path list and the thumbnail
 * size, and SavedItemClickListener receives this activity to handle taps. A banner ad follows
 * pause, resume and destroy.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of thumbnails of the photos saved in Pictures/photoPath; tapping one opens FullDisplay.
 */
public class SavedActivity extends Activity {
    ArrayList<String> fileNames = new ArrayList<String>();
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_saved);

        // The same Pictures/<photoPath> folder that PickActivity.saveResult writes into through
        // saveToPictures.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.photoPath));
        // listFiles is null until the first save creates the folder.
        File[] files = folder.listFiles();
        if (files != null) {
            // Every entry is added, whatever its type, in the order listFiles returns, which File
            // does not guarantee.
            for (File file : files) {
                fileNames.add(file.getAbsolutePath());
            }
        }
        // An empty list gives an empty grid when nothing has been saved yet.
        GridView grid = (GridView) findViewById(R.id.saved_grid);
        // 100x100 is the size BitmapLoadTask decodes the thumbnails toward.
        grid.setAdapter(new ThumbnailAdapter(this, fileNames, 100, 100));
        grid.setOnItemClickListener(new SavedItemClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new SavedAdListener(this));
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity tears down its views.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }
}
