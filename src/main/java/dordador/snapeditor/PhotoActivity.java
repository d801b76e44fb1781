package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;

/**
 * Lays a second photo from the gallery over the one held by appData. One finger drags it and the
 * slider sets how opaque it is.
 */
public class PhotoActivity extends Activity implements View.OnTouchListener {
    AppVarLiCt appData;
    Uri overlaySource;
    ImageView overlayImageView;
    SeekBar opacitySeekBar;
    int opacityProgress;
    InterstitialAd interstitialAd;
    AdView adView;
    private ImageView photoImageView;
    private Matrix savedMatrix = new Matrix();
    private Matrix currentMatrix = new Matrix();
    private PointF startPoint = new PointF();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);

        appData = (AppVarLiCt) getApplicationContext();
        photoImageView = (ImageView) findViewById(R.id.img_photo);
        photoImageView.setImageBitmap(appData.getBitmap());
        overlayImageView = (ImageView) findViewById(R.id.img_overlay);

        opacitySeekBar = (SeekBar) findViewById(R.id.seekbar_opacity);
        opacitySeekBar.setOnSeekBarChangeListener(new PhotoSeekBarListener(this));

        findViewById(R.id.done).setOnClickListener(new PhotoSaveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new PhotoCancelClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new PhotoAdLoadedListener(this));

        interstitialAd = new InterstitialAd(PhotoActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new PhotoAdClosedListener(this));

        // The second photo comes from the gallery, picked the way the start screen picks
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 26);
    }

    /**
     * A cancelled pick closes the screen without a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        overlaySource = data.getData();
        new PhotoScaleTask(this).execute();
    }

    /**
     * Decodes bounds first, then sampled down toward the photo's size, which PhotoScaleTask
     * stretches it to. Null when the uri cannot be opened.
     */
    final Bitmap loadBitmap(Uri uri) {
        Bitmap photo = appData.getBitmap();
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
            options.inSampleSize = BitmapUtils2.calculateInSampleSize(options, photo.getWidth(), photo.getHeight());
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * The photo with the overlay drawn where it stands on screen and at its view's alpha. Both
     * views fill the same box, so the photo view's inverse matrix takes the overlay's screen
     * placement back to photo pixels.
     */
    final Bitmap getResultBitmap() {
        Bitmap photo = appData.getBitmap();
        Matrix toPhoto = new Matrix();
        photoImageView.getImageMatrix().invert(toPhoto);
        Matrix placement = new Matrix(overlayImageView.getImageMatrix());
        placement.postConcat(toPhoto);
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        Paint paint = new Paint();
        paint.setAlpha(Math.round(overlayImageView.getAlpha() * 255));
        canvas.drawBitmap(((BitmapDrawable) overlayImageView.getDrawable()).getBitmap(), placement, paint);
        return result;
    }

    // Requests the next interstitial
    final void handleAdClosed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // One finger drags the overlay; its matrix starts as the fit that lays it over the photo
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each MOVE rebuilds the matrix from this snapshot plus the total change since the
                // finger went down.
                savedMatrix.set(view.getImageMatrix());
                startPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                currentMatrix.set(savedMatrix);
                currentMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                // From the first move on the view draws with this matrix instead of fitting
                view.setScaleType(ImageView.ScaleType.MATRIX);
                view.setImageMatrix(currentMatrix);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture's events coming to this listener.
        return true;
    }

    @Override
    protected void onDestroy() {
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
