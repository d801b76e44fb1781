/*
 * Entry screen that resolves an image path from an activity result and decodes it at a scale
 * bounded by the screen height. onCreate clears seven edit flags on the shared app object, records
 * the screen size and wires gallery, camera, saved and three app buttons to listener classes.
 * onActivityResult sets imagePath and runs StartLoadTask on the thread pool; decodeSampledBitmap
 * is the decoding step, with screenHeight as its size limit. Back presses may show a rate dialog
 * driven by a counter in shared preferences.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StartActivity extends Activity {

    /**
     * Name of the private SharedPreferences file that holds the rate counter and the isFirstt
     * flag.
     */
    public static String prefsName = "dordador.snapeditor";

    AppVarLiCt app;

    private AdView adView;
    private int screenHeight;
    private int screenWidth;

    /**
     * Path of the image to load, set in onActivityResult before StartLoadTask is started.
     */
    String imagePath;

    /**
     * Decodes in two passes, first bounds only and then a sampled decode. It then rotates the
     * result by the EXIF orientation. Null when the file cannot be opened or decoded.
     */
    Bitmap decodeSampledBitmap(String imagePath) {
        Bitmap bitmap = null;

        // The screen height bounds both sides, so a landscape photo is also limited by the height,
        // not by the width.
        int requiredSize = screenHeight;
        File imgFile = new File(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: decodeStream fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.decodeStream(stream, null, options);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Power-of-two sample size so the larger side fits within the screen height
        int scale = 1;
        if (options.outHeight > requiredSize || options.outWidth > requiredSize) {
            // For a 1920-pixel screen and a 4000x3000 photo: 1920/4000 = 0.48, log(0.48)/log(0.5)
            // is about 1.06, ceil gives 2 and scale is 4, so the decode is 1000x750. A 3000-pixel
            // longest side gives 0.64, about 0.64, ceil 1, scale 2.
            scale = (int) Math.pow(
                    2.0,
                    Math.ceil(Math.log(requiredSize
                            / (double) Math.max(options.outHeight,
                            options.outWidth))
                            / Math.log(0.5)));
        }
        BitmapFactory.Options optionsDecode = new BitmapFactory.Options();
        optionsDecode.inSampleSize = scale;
        try {
            // The stream is opened again because the bounds pass has already read through the
            // first one.
            stream = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap decoded = BitmapFactory.decodeStream(stream, null, optionsDecode);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file that is not a decodable image yields null here, and the method returns null.
        if (decoded == null)
            return null;
        Matrix matrix = new Matrix();
        // A 90 or 270 degree turn swaps width and height, so a 1000x750 decode becomes 750x1000.
        matrix.postRotate(readExifRotation(imagePath));
        int width = decoded.getWidth(), height = decoded.getHeight();
        try {
            // Filtering smooths the rotated pixels; if creation throws, the exception is logged
            // and null is returned because bitmap was never assigned.
            bitmap = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix,
                    true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees for Matrix.postRotate. Only the three
     * pure rotations give a non-zero value, so mirrored orientations, a missing tag and an
     * unreadable file all give 0.
     */
    private float readExifRotation(String imagePath) {
        float degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                degrees = 270;

        } catch (IOException e) {
        }

        return degrees;
    }

    /**
     * Creates an empty file in the public Pictures directory, named JPEG_ plus the current date
     * and time plus the random part File.createTempFile adds, ending in .jpg, and records its
     * absolute path in app. If creation throws IOException, the app path is left unchanged.
     */
    final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        app.setPath(image.getAbsolutePath());

        return image;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // For code 16 nothing is read from the intent; the path comes from app, where
        // createImageFile stores it.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            imagePath = app.getPath();
            StartLoadTask loadTask = new StartLoadTask(StartActivity.this);
            // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
            // waiting on the default serial executor.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Code 26 takes the uri from the returned intent, keeps it in app and resolves it to a
        // file path; imagePath is set before the task starts in both branches.
        if (requestCode == 26 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            imagePath = getPathFromUri(uri);
            app.setUri(uri);
            StartLoadTask loadTask = new StartLoadTask(StartActivity.this);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Code 36 ignores any returned data and only opens AddActivity.
        if (requestCode == 36 && resultCode == RESULT_OK) {
            Intent intent = new Intent(StartActivity.this, AddActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reads the DATA column of the first row. If the query returns no cursor or no row it falls
     * back to the uri's own path, and a null uri gives null.
     */
    public String getPathFromUri(Uri uri) {
        String path = null;

        if (uri != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null,
                    null);

            if (cursor != null) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider's cursor
                // has no DATA column.
                int columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.moveToFirst() ? cursor.getString(columnIndex) : uri.getPath();
                cursor.close();
            } else
                path = uri.getPath();
        }

        return path;
    }

    @Override
    public void onBackPressed() {
        // Offline, back always finishes. Online, when isFirstt is false, which is its default, the
        // rate dialog is shown instead of finishing.
        if (isNetworkAvailable()) {
            SharedPreferences prefs = getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The counter reads as 1 when absent. Each press while it is at most 10 stores it plus
            // one and finishes, so presses store 2, 3 and so on up to 11; the press after it
            // reaches 11 shows the dialog and does not finish.
            int rateCount = prefs.getInt("ProfilePicEditorRate", 1);
            if (prefs.getBoolean("isFirstt", false)) {
                if (rateCount > 10) {
                    showRateDialog();
                } else {
                    rateCount += 1;
                    editor.putInt("ProfilePicEditorRate", rateCount);
                    editor.commit();
                    finish();
                }
            } else {
                showRateDialog();
            }
        } else
            finish();
    }

    public void showRateDialog() {
        // Builds the rate dialog from the sharesave layout in the FullHeightDialog style; it can
        // be dismissed with back, and its ok and no buttons go to the rate and later listeners.
        Dialog rateDialog = new Dialog(StartActivity.this, R.style.FullHeightDialog);
        rateDialog.setContentView(R.layout.sharesave);
        rateDialog.setTitle("");
        rateDialog.setCancelable(true);
        rateDialog.findViewById(R.id.ok).setOnClickListener(new StartRateClickListener(this));
        rateDialog.findViewById(R.id.no).setOnClickListener(new StartLaterClickListener(this));
        rateDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);

        app = (AppVarLiCt) getApplicationContext();

        // Clears the edit flags on the shared app object each time this screen is created, so
        // state from an earlier image does not carry into the next.
        app.setSaved(false);
        app.setCropped(false);
        app.setEdited(false);
        app.setFlipped(false);
        app.setResized(false);
        app.setRotated(false);
        app.setFiltered(false);

        // screenHeight set here is the bound decodeSampledBitmap uses; screenWidth is stored
        // alongside it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        findViewById(R.id.btn_gallery).setOnClickListener(new StartGalleryClickListener(this));
        findViewById(R.id.btn_camera).setOnClickListener(new StartCameraClickListener(this));
        findViewById(R.id.btn_saved).setOnClickListener(new StartSavedClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        findViewById(R.id.btn_app1).setOnClickListener(new StartApp1ClickListener(this));
        findViewById(R.id.btn_app2).setOnClickListener(new StartApp2ClickListener(this));
        findViewById(R.id.btn_app3).setOnClickListener(new StartApp3ClickListener(this));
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
