/*
 * Shows the shared photo, offers three frames in a gallery and builds the framed result into
 * resultBitmap off the UI thread, behind a dialog that cannot be cancelled. selectedFrame indexes
 * frameIds, and applySelectedFrame turns that index into a new resultBitmap. An interstitial and a
 * banner ad are loaded while the screen is created.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lays a frame picked from the gallery over the photo held by app.
 */
public class FrameActivity extends Activity {
    /**
     * Gallery thumbnails, in the same order and count as frameIds.
     */
    private Integer[] thumbIds = {
            R.drawable.frame_thumb1, R.drawable.frame_thumb2, R.drawable.frame_thumb3
    };
    private int[] frameIds = {
            R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3
    };

    AppVarLiCt app;
    /**
     * Starts at 0, so the first frame is used if none was picked; valid values are 0 to 2.
     */
    int selectedFrame;
    Handler handler = new FrameUpdateHandler(this);
    Bitmap resultBitmap;
    ImageView selectedImage;
    LoadingDialog progressDialog;
    InterstitialAd interstitialAd;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame);
        app = (AppVarLiCt) getApplicationContext();

        // Starts as the same object as app's bitmap, not a copy, so before any frame is applied
        // the result is the unframed photo.
        resultBitmap = app.getBitmap();
        selectedImage = (ImageView) findViewById(R.id.image_selected);
        selectedImage.setImageBitmap(resultBitmap);

        Gallery frameGallery = (Gallery) findViewById(R.id.gallery1);
        frameGallery.setAdapter(new GalleryAdapter(this, thumbIds));
        frameGallery.setOnItemClickListener(new FrameItemClickListener(this));
        findViewById(R.id.done).setOnClickListener(new FrameSaveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new FrameCancelClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new FrameAdClosedListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new FrameAdLoadedListener(this));
    }

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The dialog cannot be cancelled; FrameUpdateHandler dismisses it once FrameRenderThread has
     * drawn resultBitmap.
     */
    final void showProgressDialog() {
        progressDialog = LoadingDialog.createLoadingDialog(this, "", "");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FrameRenderThread(this).start();
    }

    // The selected frame, stretched to the photo's size, drawn over the photo
    final void applySelectedFrame() {
        // Always frames app's current bitmap rather than the last resultBitmap, so picking another
        // frame replaces the first instead of stacking on top of it.
        Bitmap photo = app.getBitmap();
        // The decoded frame has its resource size; the next line stretches it to exactly the
        // photo's size without keeping its aspect ratio, so a 600x600 frame over a 1200x800 photo
        // becomes 1200x800.
        Bitmap frame = BitmapFactory.decodeResource(getResources(), frameIds[selectedFrame]);
        frame = Bitmap.createScaledBitmap(frame, photo.getWidth(), photo.getHeight(), true);
        resultBitmap = ShapeActivity.overlayBitmaps(photo, frame);
    }
}
