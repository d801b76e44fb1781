/*
 * Builds a centered, panel-themed dialog from the custome_dialog layout and animates its loading
 * image. createLoadingDialog sets the content view and window gravity; onWindowFocusChanged starts
 * the frame animation set as the background of loadingImageView.
 */
package dordador.snapeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog createLoadingDialog(Context context, String title, String message) {
        LoadingDialog dialog;
        if ((title.length() != 0) && (title != null)) {

            dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        } else {
            dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
        }
        // The content view must be set before the window attributes are changed and before the
        // dialog is shown.
        dialog.setContentView(R.layout.custome_dialog);
        // Gravity is changed on the window's existing attributes object.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // The background of loadingImageView must be an AnimationDrawable or this cast throws;
        // start has no effect when the animation is already running, so a second focus change does
        // not restart it.
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) findViewById(R.id.loadingImageView)).getBackground();
        animation.start();
    }
}
