/*
 * Shows app's shared bitmap in a CropImageView and wires cancel, done and five ratio buttons to
 * listener objects that each receive this activity. A banner ad is loaded while the screen is
 * created. isLargeEnough reads the same shared bitmap at call time, so it sees whatever app holds
 * then, not a copy taken in onCreate.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Crops the photo held by app to a fixed aspect ratio that the ratio buttons choose.
 */
public class ActivityCrop extends Activity {
    AppVarLiCt app;
    AdView adView;
    CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        // The cast only works when AppVarLiCt is the application class, and getBitmap returns
        // whatever an earlier screen stored there.
        app = (AppVarLiCt) getApplicationContext();

        cropView = (CropImageView) findViewById(R.id.cropView);
        cropView.setImageBitmap(app.getBitmap());
        // With a fixed ratio the crop box keeps its proportion while dragged; the ratio listeners
        // decide which proportion that is.
        cropView.setFixedAspectRatio(true);

        findViewById(R.id.cancel).setOnClickListener(new CropCancelClickListener(this));
        findViewById(R.id.done).setOnClickListener(new CropDoneClickListener(this));
        findViewById(R.id.ratio1x1).setOnClickListener(new CropClickListener(this));
        findViewById(R.id.ratio3x4).setOnClickListener(new CropPortraitClickListener(this));
        findViewById(R.id.ratio4x3).setOnClickListener(new Ratio43Listener(this));
        findViewById(R.id.ratio16x9).setOnClickListener(new CropRatio16x9Listener(this));
        findViewById(R.id.ratio9x16).setOnClickListener(new CropRatio9x16Listener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new CropAdListener(this));
    }

    // True when the photo has at least minWidth by minHeight pixels
    final boolean isLargeEnough(int minWidth, int minHeight) {
        Bitmap photo = app.getBitmap();
        // Both sides must pass: a 1000x500 photo checked against 800 and 600 gives false, because
        // 500 < 600.
        return photo.getWidth() >= minWidth && photo.getHeight() >= minHeight;
    }
}
