/*
 * Reads a list of paths and a start index from the intent extras "string_array" and "position",
 * then loads the image at currentPosition with FullDisplayLoadTask. Touches the views do not
 * consume reach a GestureDetector. showNext and showPrevious move currentPosition by one within
 * the list's bounds, update currentPath and start a new load. currentPath always equals
 * imagePaths.get(currentPosition) whenever a load starts.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * One saved photo at screen size. Swipes page through the list SavedActivity sent; delete removes
 * the shown file.
 */
public class FullDisplay extends Activity {
    ArrayList<String> imagePaths;
    int currentPosition;
    String currentPath;
    int screenWidth;
    int screenHeight;
    Bitmap bitmap;
    ImageView imageView;
    InterstitialAd interstitialAd;
    AdView adView;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_display);
        // The caller must send a non-empty list and a position inside it; otherwise imagePaths.get
        // below throws.
        imagePaths = getIntent().getStringArrayListExtra("string_array");
        // Without the extra this is 0, the first image.
        currentPosition = getIntent().getIntExtra("position", 0);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Read once in onCreate, so these match the display as it was when the screen was created.
        screenHeight = dm.heightPixels;

        imageView = (ImageView) findViewById(R.id.full_image);
        gestureDetector = new GestureDetector(this, new FullDisplayFlingListener(this));
        findViewById(R.id.full_delete).setOnClickListener(new FullDisplayClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new FullDisplayAdClosedListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new FullDisplayAdLoadedListener(this));

        currentPath = imagePaths.get(currentPosition);
        // FullDisplayLoadTask is a raw AsyncTask that casts its arguments to Void[].
        new FullDisplayLoadTask(this).execute(new Void[0]);
    }

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Past the last image a swipe does nothing
    final void showNext() {
        // With 5 paths (positions 0 to 4), a swipe at 3 moves to 4 and loads it; at 4 the test 4 <
        // 4 fails and nothing happens.
        if (currentPosition < imagePaths.size() - 1) {
            currentPosition++;
            currentPath = imagePaths.get(currentPosition);
            // An AsyncTask runs only once, so every page change needs a new task.
            new FullDisplayLoadTask(this).execute(new Void[0]);
        }
    }

    // Before the first image a swipe does nothing
    final void showPrevious() {
        // At position 0 nothing changes, so repeated backward swipes stay on the first image.
        if (currentPosition > 0) {
            currentPosition--;
            currentPath = imagePaths.get(currentPosition);
            new FullDisplayLoadTask(this).execute(new Void[0]);
        }
    }

    // Touches that no view takes (the image is not clickable) feed the swipe detector
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner follows the activity's lifecycle: it is paused before super.onPause, resumed
        // after super.onResume and destroyed before super.onDestroy.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }
}
