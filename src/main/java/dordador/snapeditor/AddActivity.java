package dordador.snapeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Editor hub. Shows the bitmap held by app, lays gallery overlays over it, flips, undoes, saves
 * and shares it, and opens the editing screens, each of which leaves its result in app.
 */
public class AddActivity extends Activity {

    /**
     * Thumbnails shown in the gallery strip, in the same order and count as galleryImages.
     */
    static Integer[] galleryThumbnails = {
            R.drawable.add_thumb1, R.drawable.add_thumb2,
            R.drawable.add_thumb3, R.drawable.add_thumb4
    };
    static Integer[] galleryImages = {
            R.drawable.add_overlay1, R.drawable.add_overlay2,
            R.drawable.add_overlay3, R.drawable.add_overlay4
    };

    AppVarLiCt app;
    AdView adView;
    ImageView selFrameView;
    LoadingDialog loadingDialog;
    Bitmap workingBitmap;
    Bitmap currentBitmap;
    Handler updateHandler = new AddHandler(this);
    int selectedIndex;
    int screenWidth;
    int screenHeight;
    String savedFileName;

    // A copy mirrored left to right
    static Bitmap flipHorizontal(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // Height comes before width, as ImageProcessTask passes them
    final Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * The dialog cannot be cancelled; AddHandler dismisses it once AddLoadThread has flipped.
     */
    final void startProcessing() {
        loadingDialog = LoadingDialog.createLoadingDialog(AddActivity.this, "", "");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        new AddLoadThread(AddActivity.this).start();
    }

    /**
     * Writes a JPEG to Pictures/<photoPath>/ under a new savedFileName; notify says whether the
     * user is told. A failed write is only logged.
     */
    final void saveBitmap(Bitmap bitmap, boolean notify) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.photoPath));
        dir.mkdirs();
        savedFileName = "Image-" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, savedFileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (notify)
                Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add);

        app = (AppVarLiCt) getApplicationContext();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        selFrameView = (ImageView) findViewById(R.id.img_selected);
        selFrameView.setImageBitmap(app.getBitmap());

        findViewById(R.id.btn_flip).setOnClickListener(new AddActionClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(new AddRefreshClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new AddShareClickListener(this));
        findViewById(R.id.btn_crop).setOnClickListener(new AddCropClickListener(this));
        findViewById(R.id.btn_text).setOnClickListener(new AddTextClickListener(this));
        findViewById(R.id.btn_border).setOnClickListener(new AddBorderClickListener(this));
        findViewById(R.id.btn_frame).setOnClickListener(new AddFrameClickListener(this));
        findViewById(R.id.btn_overlap).setOnClickListener(new AddOverlapClickListener(this));
        findViewById(R.id.btn_photo).setOnClickListener(new AddPhotoClickListener(this));
        findViewById(R.id.btn_pick).setOnClickListener(new AddPickClickListener(this));
        findViewById(R.id.btn_blur).setOnClickListener(new BlurClickListener(this));
        findViewById(R.id.btn_shape).setOnClickListener(new ShapeClickListener(this));

        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new GalleryAdapter2(this, this));
        gallery.setOnItemClickListener(new AddItemClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AddAdListener(this));
    }

    /**
     * Every editing screen leaves its result in app, so any RESULT_OK shows app's bitmap; other
     * results leave the view as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            selFrameView.setImageBitmap(app.getBitmap());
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
