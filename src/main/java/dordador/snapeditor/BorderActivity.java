package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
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
 * Rounds the corners of the photo held by app and draws a border round it in a chosen colour.
 */
public class BorderActivity extends Activity {
    /**
     * The swatches' colours, shared with the shape screen.
     */
    int[] colors = ShapeActivity.colors;

    AppVarLiCt app;
    int colorIndex;
    int cornerProgress;
    int borderProgress;
    Handler handler = new BorderUpdateHandler(this);
    Bitmap resultBitmap;
    ImageView selectedImage;
    LoadingDialog progressDialog;
    InterstitialAd interstitialAd;
    AdView adView;

    /**
     * The photo clipped to a rectangle with corners of radius corner (pixels), and a border
     * border pixels wide in color along that outline. Outside the corners stays transparent.
     */
    static Bitmap roundBorder(Bitmap bitmap, int color, int corner, int border, BorderActivity activity) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF outline = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(outline, corner, corner, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (border > 0) {
            // A stroke is centred on its path: inset by half its width so it ends at the outline.
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(border);
            stroke.setColor(color);
            outline.inset(border / 2f, border / 2f);
            float radius = Math.max(corner - border / 2f, 0);
            canvas.drawRoundRect(outline, radius, radius, stroke);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_border);
        app = (AppVarLiCt) getApplicationContext();

        resultBitmap = app.getBitmap();
        selectedImage = (ImageView) findViewById(R.id.image_selected);
        selectedImage.setImageBitmap(resultBitmap);

        Gallery colorGallery = (Gallery) findViewById(R.id.galleryColor);
        colorGallery.setAdapter(new GalleryAdapter(this, ShapeActivity.colorIds));
        colorGallery.setOnItemClickListener(new BorderItemClickListener(this));
        ((SeekBar) findViewById(R.id.seekCorner)).setOnSeekBarChangeListener(new BorderWidthSeekListener(this));
        ((SeekBar) findViewById(R.id.seekBorder)).setOnSeekBarChangeListener(new BorderHeightSeekListener(this));
        findViewById(R.id.done).setOnClickListener(new BorderSaveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new BorderCancelClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new BorderAdClosedListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BorderAdLoadedListener(this));
    }

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The dialog cannot be cancelled; BorderUpdateHandler dismisses it once BorderRenderThread
     * has drawn resultBitmap.
     */
    final void showProgressDialog() {
        progressDialog = LoadingDialog.createLoadingDialog(this, "", "");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new BorderRenderThread(this).start();
    }
}
