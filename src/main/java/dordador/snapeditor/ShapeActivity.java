/*
 * Lets the user lay a frame shape over the app's shared bitmap and recolor it, with a banner and
 * an interstitial ad. onCreate shows the shared bitmap and wires two galleries, one of frame icons
 * and one of color swatches, plus done, cancel and color-toggle buttons, to listener classes.
 * applyFrame and applyColor each show a loading dialog that cannot be dismissed and start a worker
 * thread. prepareBlend and tintBitmap are the image operations this class provides, and
 * prepareBlend keeps its result in blendedBitmap, which starts as the shared bitmap.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ShapeActivity extends Activity {

    AppVarLiCt app;
    int selectedPosition = 0;
    /**
     * Gallery thumbnails for the frames; index i here lines up with frameIds[i], and both arrays
     * hold 14 entries.
     */
    private Integer[] iconIds = {
            R.drawable.ic_s1, R.drawable.ic_s2, R.drawable.ic_s3,
            R.drawable.ic_s4, R.drawable.ic_s5, R.drawable.ic_s6,
            R.drawable.ic_s7, R.drawable.ic_s8, R.drawable.ic_s9,
            R.drawable.ic_s10, R.drawable.ic_s11, R.drawable.ic_s12,
            R.drawable.ic_s13, R.drawable.ic_s14
    };
    /**
     * Full-size frame drawables picked by frameIndex in prepareBlend; an index outside 0 to 13
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] frameIds = {
            R.drawable.k1, R.drawable.k2, R.drawable.k3, R.drawable.k4,
            R.drawable.k5, R.drawable.k6, R.drawable.k7, R.drawable.k8,
            R.drawable.k9, R.drawable.k10, R.drawable.k11, R.drawable.k12,
            R.drawable.k13, R.drawable.k14
    };
    /**
     * Swatch thumbnails for the color gallery, 21 entries in the same order as colors.
     */
    static Integer[] colorIds = {
            R.drawable.ic_color0, R.drawable.ic_color1,
            R.drawable.ic_color2, R.drawable.ic_color3, R.drawable.ic_color4,
            R.drawable.ic_color5, R.drawable.ic_color6, R.drawable.ic_color7,
            R.drawable.ic_color8, R.drawable.ic_color9, R.drawable.ic_color10,
            R.drawable.ic_color11, R.drawable.ic_color12, R.drawable.ic_color13,
            R.drawable.ic_color14, R.drawable.ic_color15, R.drawable.ic_color16,
            R.drawable.ic_color17, R.drawable.ic_color18, R.drawable.ic_color19,
            R.drawable.ic_color20
    };
    /**
     * Tint colors parsed once when the class loads; each is a six-digit value and so fully opaque,
     * and entry 0 is white.
     */
    static int[] colors = {
            Color.parseColor("#ffffff"), Color.parseColor("#00c7c4"),
            Color.parseColor("#c500ff"), Color.parseColor("#ff1700"),
            Color.parseColor("#fee800"), Color.parseColor("#00a000"),
            Color.parseColor("#7b00ff"), Color.parseColor("#976834"),
            Color.parseColor("#9c8c59"), Color.parseColor("#bd002b"),
            Color.parseColor("#896f9f"), Color.parseColor("#6ec41b"),
            Color.parseColor("#005dff"), Color.parseColor("#fa0085"),
            Color.parseColor("#ffbe0c"), Color.parseColor("#74899c"),
            Color.parseColor("#bee300"), Color.parseColor("#1ebbfe"),
            Color.parseColor("#ff83f1"), Color.parseColor("#ff7900"),
            Color.parseColor("#7d9c73")
    };
    private int screenHeight;
    private int screenWidth;

    AdView adView;
    private Gallery frameGallery;
    ImageView selectedImage;

    /**
     * Frame decoded and stretched to the shared bitmap's size by prepareBlend.
     */
    Bitmap overlayBitmap;
    /**
     * Shared bitmap with the current frame drawn over it; it holds the unframed shared bitmap
     * until prepareBlend runs.
     */
    Bitmap blendedBitmap;

    Gallery colorGallery;

    int frameIndex;

    InterstitialAd interstitialAd;

    LoadingDialog progressDialog;

    Handler loadHandler = new ShapeHandler(this);
    Handler finishHandler = new ShapeUpdateHandler(this);

    // Draws the frame bitmap on top of a copy of the base bitmap
    public static Bitmap overlayBitmaps(Bitmap firstBitmap, Bitmap frameBitmap) {
        Bitmap resultBitmap;
        // The result takes the base's width, height and config. The frame is drawn at the origin
        // unscaled, so a larger frame is clipped and a smaller one covers only the top-left
        // corner, which is why prepareBlend scales it first.
        resultBitmap = Bitmap.createBitmap(firstBitmap.getWidth(),
                firstBitmap.getHeight(), firstBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);

        // An identity Matrix copies the base pixel for pixel before the frame goes over it with
        // its own alpha.
        canvas.drawBitmap(firstBitmap, new Matrix(), null);

        canvas.drawBitmap(frameBitmap, 0, 0, null);

        return resultBitmap;
    }

    /**
     * Requests a new interstitial with a default AdRequest; onCreate calls it only after setting
     * the ad unit id, which loadAd needs first.
     */
    final void requestAd() {
        AdRequest ad = new AdRequest.Builder().build();
        interstitialAd.loadAd(ad);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape);

        // The application object holds the bitmap shared between editing screens; this cast fails
        // if the manifest names a different application class.
        app = (AppVarLiCt) getApplicationContext();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new ShapeAdListener(this));

        interstitialAd = new InterstitialAd(ShapeActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestAd();
        interstitialAd.setAdListener(new ShapeAdClosedListener(this));


        selectedImage = (ImageView) findViewById(R.id.image_selected);
        selectedImage.setImageBitmap(app.getBitmap());
        blendedBitmap = app.getBitmap();

        frameGallery = (Gallery) findViewById(R.id.gallery1);
        colorGallery = (Gallery) findViewById(R.id.galleryColor);


        frameGallery.setAdapter(new GalleryAdapter(this, iconIds));
        frameGallery.setOnItemClickListener(new ShapeOptionClickListener(this));

        colorGallery.setAdapter(new GalleryAdapter(this, colorIds));
        colorGallery.setOnItemClickListener(new ShapeIndexClickListener(this));

        findViewById(R.id.done).setOnClickListener(new ShapeSaveClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new ShapeCloseClickListener(this));
        findViewById(R.id.texChangeColor).setOnClickListener(new ShapeToggleClickListener(this));
    }

    /**
     * Shows a loading dialog the user cannot dismiss and runs ShapeProcessThread off the UI
     * thread; the dialog is kept in progressDialog so code elsewhere can close it.
     */
    final void applyFrame() {
        progressDialog = LoadingDialog.createLoadingDialog(ShapeActivity.this, "", "");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Thread processThread = new ShapeProcessThread(ShapeActivity.this);
        processThread.start();
    }

    /**
     * Same pattern as applyFrame but starts ShapeRenderThread; each call replaces the
     * progressDialog reference with a new dialog.
     */
    final void applyColor() {
        progressDialog = LoadingDialog.createLoadingDialog(ShapeActivity.this, "", "");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Thread saveThread = new ShapeRenderThread(ShapeActivity.this);
        saveThread.start();
    }

    final void prepareBlend() {
        // Decodes frameIds[frameIndex] at full resource size, stretches it without filtering to
        // exactly the shared bitmap's width and height, then overlays it. For a 1080x1440 shared
        // bitmap every frame becomes 1080x1440 before blending, so the frame's aspect ratio is not
        // kept.
        overlayBitmap = BitmapFactory.decodeResource(getResources(),
                frameIds[frameIndex]);
        overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, app
                        .getBitmap().getWidth(), app.getBitmap().getHeight(),
                false);
        blendedBitmap = overlayBitmaps(app.getBitmap(), overlayBitmap);
    }

    // Fills the opaque pixels of the bitmap with the color; 0 is treated as white
    protected Bitmap tintBitmap(Bitmap bm, int color) {
        int colorTint;
        colorTint = color;
        // Color 0 is fully transparent black, and painting it with SRC_ATOP would leave the image
        // unchanged, so it is swapped for opaque white.
        if (color == 0)
            colorTint = Color.WHITE;
        Resources resources = getResources();
        int w = bm.getWidth(), h = bm.getHeight();
        // The copy is always ARGB_8888 so the input's alpha is kept whatever the input's config
        // was.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bm, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(colorTint);
        // SRC_ATOP keeps the destination alpha and replaces color only where pixels are not
        // transparent, so a shape is filled with the tint while transparent areas stay clear; a
        // half-transparent edge pixel gets the tint at that same half alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawRect(0, 0, w, h, paint);
        // Wrapping in a BitmapDrawable and reading it back gives the same bitmap created above.
        BitmapDrawable bmd = new BitmapDrawable(resources, bitmap);
        return bmd.getBitmap();
    }


    @Override
    protected void onDestroy() {
        // The banner follows the activity's lifecycle: destroyed here, and paused and resumed in
        // the two methods below.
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
