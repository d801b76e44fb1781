package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

/**
 * Shows the photo blurred, with a sharp square of it on top that the user drags into place.
 */
public class BlurActivity extends Activity implements View.OnTouchListener {
    AppVarLiCt app;
    Bitmap baseBitmap;
    /**
     * The blurred photo, shown in mainImage.
     */
    Bitmap blurredBitmap;
    /**
     * The sharp square: photo-sized, transparent outside the mask, shown in squareImage.
     */
    Bitmap squareBitmap;
    LoadingDialog progressDialog;
    ImageView mainImage;
    ImageView squareImage;
    InterstitialAd interstitialAd;
    AdView adView;
    private final Matrix squareMatrix = new Matrix();
    private final PointF lastPoint = new PointF();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_blur);
        app = (AppVarLiCt) getApplicationContext();
        mainImage = (ImageView) findViewById(R.id.blur_main);
        squareImage = (ImageView) findViewById(R.id.blur_square);
        findViewById(R.id.blur_save).setOnClickListener(new BlurSaveClickListener(this));
        findViewById(R.id.blur_finish).setOnClickListener(new BlurFinishClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new SaveOnAdClosedListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BlurAdListener(this));

        // BlurTask is a raw AsyncTask that casts its arguments to Void[].
        new BlurTask(this).execute(new Void[0]);
    }

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Three box blurs of the given radius (close to a gaussian). Each pass averages along rows and
     * writes the result transposed, so the next pass averages along the former columns.
     */
    Bitmap blurBitmap(Bitmap source, int radius) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] blurred = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 6; pass++) {
            int rows = pass % 2 == 0 ? height : width, cols = pass % 2 == 0 ? width : height;
            Arrays.fill(blurred, 0);
            for (int shift = 0; shift < 32; shift += 8) {
                for (int row = 0; row < rows; row++) {
                    int start = row * cols, sum = 0;
                    // The window is clamped at the edges, so the border pixels repeat outward.
                    for (int i = -radius; i <= radius; i++) {
                        sum += pixels[start + Math.min(Math.max(i, 0), cols - 1)] >>> shift & 255;
                    }
                    for (int col = 0; col < cols; col++) {
                        blurred[col * rows + row] |= sum / (2 * radius + 1) << shift;
                        sum += (pixels[start + Math.min(col + radius + 1, cols - 1)] >>> shift & 255)
                                - (pixels[start + Math.max(col - radius, 0)] >>> shift & 255);
                    }
                }
            }
            int[] swap = pixels;
            pixels = blurred;
            blurred = swap;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * The mask and frame art are square: both are stretched over a square of the photo's shorter
     * side, centred. The photo is kept only where the mask is opaque, and the frame goes on top.
     */
    void applyFrameMask(Bitmap photo, int maskRes, int frameRes) {
        int width = photo.getWidth(), height = photo.getHeight(), side = Math.min(width, height);
        int left = (width - side) / 2, top = (height - side) / 2;
        Rect square = new Rect(left, top, left + side, top + side);
        squareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squareBitmap);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), maskRes), null, square, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, 0, 0, paint);
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), frameRes), null, square, null);
    }

    /**
     * The blurred photo and the square where the user left it, at the photo's size.
     */
    final Bitmap getLayoutBitmap() {
        Bitmap bitmap = blurredBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(bitmap).drawBitmap(squareBitmap, squareMatrix, null);
        return bitmap;
    }

    // One finger drags the square: each move shifts it by the distance since the last event
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            squareMatrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
            squareImage.setImageMatrix(squareMatrix);
        }
        lastPoint.set(event.getX(), event.getY());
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
        super.onResume();
        adView.resume();
    }
}
