/*
 * Screen for placing text over the app's shared bitmap: the bitmap is shown in one image view, and
 * a second image view on top takes touches that move, scale and rotate its image through a Matrix.
 * onCreate sizes that view and the text overlay layout to the bitmap's pixel size and wires the
 * text input, size seek bar, color, bold and action buttons to listener classes that receive this
 * activity. captureLayout renders the overlay layout into a bitmap. A banner and an interstitial
 * are loaded at start.
 */
package dordador.snapeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TextActivity extends Activity implements View.OnTouchListener {
    AppVarLiCt app;
    /**
     * 0 means no gesture, 1 a one-finger drag and 2 a two-finger pinch or rotate; set in onTouch.
     */
    int touchMode = 0;
    /**
     * currentMatrix is what the touch view shows; savedMatrix snapshots it when a gesture starts
     * so each move is applied from that snapshot.
     */
    Matrix currentMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    Matrix scratchMatrix = new Matrix();
    Matrix unusedMatrix = new Matrix();
    /**
     * Non-null only while two fingers are down, and onTouch rotates only then; holds x0, x1, y0
     * and y1 from the second finger's touch.
     */
    float[] pointerCoords = null;
    /**
     * Angle in degrees between the two fingers when the pinch began.
     */
    float startRotation = 0f;
    float rotation = 0f;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Finger spacing at pinch start; the default of 1 is replaced before mode 2 ever reads it.
     */
    float startDistance = 1f;
    RelativeLayout overlayLayout;
    TextView previewText;
    RelativeLayout popupLayout;
    EditText textInput;
    private SeekBar textSeekBar;
    private ImageView addColorButton;
    /**
     * Starting text size and text color.
     */
    int textSize = 20;
    int textColor = Color.WHITE;
    ImageView boldButton;
    private ImageView mainImage;
    AdView adView;
    InterstitialAd interstitialAd;

    boolean isBold = false;

    ImageView touchImage;

    /**
     * Straight-line distance between pointers 0 and 1; the event must hold at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float spaceX = event.getX(0) - event.getX(1);
        float spaceY = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(spaceX * spaceX + spaceY * spaceY);
    }

    /**
     * Writes the midpoint of the first two pointers into pt instead of allocating a new point.
     */
    private void computeMidpoint(PointF pt, MotionEvent event) {
        float sumX = event.getX(0) + event.getX(1);
        float sumY = event.getY(0) + event.getY(1);
        pt.set(sumX / 2, sumY / 2);
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees between -180 and 180 from atan2.
     */
    private float angleOf(MotionEvent event) {
        double dx = (event.getX(0) - event.getX(1));
        double dy = (event.getY(0) - event.getY(1));
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        return angle;
    }

    /**
     * Loads a new interstitial; the ad unit id must already be set, as onCreate does before
     * calling this.
     */
    final void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        app = (AppVarLiCt) getApplicationContext();
        mainImage = (ImageView) findViewById(R.id.main_img);
        touchImage = (ImageView) findViewById(R.id.iv_1);
        mainImage.setImageBitmap(app.getBitmap());
        // The touch view and overlayLayout take the bitmap's pixel width and height so the overlay
        // covers the same area as the image.
        touchImage.getLayoutParams().height = app.getBitmap().getHeight();
        touchImage.getLayoutParams().width = app.getBitmap().getWidth();
        touchImage.requestLayout();
        touchImage.setOnTouchListener(this);

        overlayLayout = (RelativeLayout) findViewById(R.id.rv_1);
        overlayLayout.getLayoutParams().height = app.getBitmap().getHeight();
        overlayLayout.getLayoutParams().width = app.getBitmap().getWidth();
        previewText = (TextView) findViewById(R.id.tv_text);
        popupLayout = (RelativeLayout) findViewById(R.id.rl_popupll);
        textInput = (EditText) findViewById(R.id.ev_text);
        textSeekBar = (SeekBar) findViewById(R.id.text_seekbar);
        addColorButton = (ImageView) findViewById(R.id.btn_addcolor);
        boldButton = (ImageView) findViewById(R.id.btn_bold);
        boldButton.setImageResource(R.drawable.ic_bolds);

        textSeekBar.setOnSeekBarChangeListener(new TextSizeChangeListener(this));


        textInput.addTextChangedListener(new TextChangeWatcher(this));


        addColorButton.setOnClickListener(new TextColorClickListener(this));

        boldButton.setOnClickListener(new TextBoldClickListener(this));

        findViewById(R.id.btn_yes).setOnClickListener(new TextCaptureClickListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new TextHideClickListener(this));
        findViewById(R.id.btn_text).setOnClickListener(new TextToggleClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new TextDoneClickListener(this));

        interstitialAd = new InterstitialAd(TextActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestInterstitial();
        interstitialAd.setAdListener(new TextAdClosedListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new TextAdClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new TextAdListener(this));
    }

    // Renders the text overlay layout into a bitmap
    final Bitmap captureLayout() {
        // Valid only after layout, since before it width and height are 0 and createBitmap throws
        // IllegalArgumentException. ARGB_8888 keeps the areas the layout leaves undrawn
        // transparent.
        Bitmap overlayBitmap = Bitmap.createBitmap(overlayLayout.getWidth(),
                overlayLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);
        overlayLayout.draw(canvas);
        return overlayBitmap;
    }



    /**
     * Finishes without storing anything in the app object.
     */
    public void closeEditor() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // The banner follows the activity's lifecycle: destroyed here, and paused and resumed in
        // the two methods below.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    // One finger drags the image; two fingers scale and rotate it
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The cast holds because only touchImage registers this listener.
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index so second-finger events match ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshots the transform and the touch point; later moves translate from here.
                savedMatrix.set(currentMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Snapshots again so the pinch starts from the current transform, including any
                // drag done so far.
                startDistance = spacing(event);
                savedMatrix.set(currentMatrix);
                computeMidpoint(midPoint, event);
                touchMode = 2;
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                startRotation = angleOf(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting either finger ends the gesture; the remaining finger does not drag again
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // Starting from savedMatrix each time makes the offset the total since
                    // touch-down, not per event: touching at (100,100) and moving to (130,90)
                    // translates by (30,-10).
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);
                } else if (touchMode == 2 && event.getPointerCount() == 2) {
                    float distance = spacing(event);
                    currentMatrix.set(savedMatrix);
                    // Below 10 pixels of spacing the scale is skipped, which keeps a near-zero
                    // ratio from collapsing the image. With startDistance 200 and distance 300 the
                    // factor is 1.5 about the pinch midpoint.
                    if (distance > 10f)
                        currentMatrix.postScale(distance / startDistance,
                                distance / startDistance, midPoint.x, midPoint.y);
                    if (pointerCoords != null) {
                        rotation = angleOf(event);
                        float rotationDelta = rotation - startRotation;
                        // The turn since pinch start is applied about the centre of previewText's
                        // measured size, not the finger midpoint; an angle going from 30 to 75
                        // degrees rotates by 45.
                        currentMatrix.postRotate(rotationDelta, previewText.getMeasuredWidth() / 2,
                                previewText.getMeasuredHeight() / 2);
                    }
                }
                break;
            default:
                break;
        }
        // The matrix is set on every event, and returning true keeps the gesture's later events
        // coming to this listener.
        view.setImageMatrix(currentMatrix);
        return true;
    }
}
