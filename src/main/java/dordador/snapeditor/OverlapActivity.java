/*
 * Shows the shared photo with a chosen overlay blended over it. The gallery, slider, done and
 * cancel buttons and both ads are wired to listener classes that hold this activity and reach its
 * package-private fields. updatePreview puts up a loading dialog and starts OverlapLoadThread, and
 * OverlapHandler later shows resultBitmap. buildResultBitmap reads selectedIndex and seekProgress
 * and never draws on the shared photo, so repeated builds always start from the unedited source.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lays a chosen overlay image over the photo held by appData, as opaque as the slider says.
 */
public class OverlapActivity extends Activity {
    /**
     * Overlays in gallery order; each is its own thumbnail.
     */
    private Integer[] overlapIds = {
            R.drawable.overlap_1, R.drawable.overlap_2,
            R.drawable.overlap_3, R.drawable.overlap_4
    };

    /**
     * The application object, cast to AppVarLiCt; it holds the source photo shared between
     * screens.
     */
    AppVarLiCt appData;
    /**
     * Starts as the photo, so done before any pick returns it unchanged.
     */
    Bitmap resultBitmap;
    AdView adView;
    LoadingDialog loadingDialog;
    ImageView imageView;
    /**
     * Index into overlapIds. It starts at 0, so a build before any pick uses the first overlay.
     */
    int selectedIndex;
    /**
     * The overlay's alpha, 0..255 (the slider's max is 255).
     */
    int seekProgress;
    Handler handler = new OverlapHandler(this);
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_overlap);

        appData = (AppVarLiCt) getApplicationContext();
        resultBitmap = appData.getBitmap();
        imageView = (ImageView) findViewById(R.id.img_overlap);
        imageView.setImageBitmap(resultBitmap);

        Gallery gallery = (Gallery) findViewById(R.id.gallery_overlap);
        gallery.setAdapter(new GalleryAdapter(this, overlapIds));
        gallery.setOnItemClickListener(new OverlapItemClickListener(this));

        SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar_overlap);
        // Takes the slider's starting value from the layout, so a build before the slider moves
        // still has a defined alpha.
        seekProgress = seekBar.getProgress();
        seekBar.setOnSeekBarChangeListener(new OverlapSeekBarListener(this));

        findViewById(R.id.done).setOnClickListener(new OverlapSaveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new OverlapCancelClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        // One request object serves both the banner and the first interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new OverlapAdLoadedListener(this));

        interstitialAd = new InterstitialAd(OverlapActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new OverlapAdClosedListener(this));
    }

    /**
     * The dialog cannot be cancelled; OverlapHandler dismisses it and shows resultBitmap once
     * OverlapLoadThread has built it.
     */
    final void updatePreview() {
        loadingDialog = LoadingDialog.createLoadingDialog(OverlapActivity.this, "", "");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        new OverlapLoadThread(OverlapActivity.this).start();
    }

    // The chosen overlay, stretched to the photo's size, drawn over it with alpha seekProgress
    final void buildResultBitmap() {
        Bitmap photo = appData.getBitmap();
        // The overlay is stretched to the photo's exact size whatever its aspect ratio: an 800x600
        // photo gets an 800x600 overlay, with filtering on for smoother scaling.
        Bitmap overlay = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), overlapIds[selectedIndex]),
                photo.getWidth(), photo.getHeight(), true);
        // A fresh ARGB_8888 bitmap receives the drawing, so the photo in appData stays unchanged
        // and later builds can start from it again.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        Paint paint = new Paint();
        // Alpha 0 leaves the photo untouched, 255 covers it fully; seekProgress 128 gives about
        // half the overlay.
        paint.setAlpha(seekProgress);
        canvas.drawBitmap(overlay, 0, 0, paint);
        // The field is assigned only once the picture is complete, so anything reading it sees
        // either the previous result or the new one.
        resultBitmap = result;
    }

    // Requests the next interstitial
    final void handleAdClosed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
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
        adView.resume();
        super.onResume();
    }
}
