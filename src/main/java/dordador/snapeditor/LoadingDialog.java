package dordador.snapeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context paramContext, int themeResId) {
        super(paramContext, themeResId);
    }

    public static LoadingDialog createLoadingDialog(Context paramContext, String paramString1, String paramString2) {
        LoadingDialog dialog;
        if ((paramString1.length() != 0) && (paramString1 != null)) {

            dialog = new LoadingDialog(paramContext, android.R.style.Theme_Panel);
        } else {
            dialog = new LoadingDialog(paramContext, android.R.style.Theme_Panel);
        }
        dialog.setContentView(R.layout.custome_dialog);
        // 17 is Gravity.CENTER.
        dialog.getWindow().getAttributes().gravity = 17;
        return dialog;
    }

    /**
     * The animation is started here because an AnimationDrawable cannot start before the window is
     * attached. This runs on every focus change, both gaining and losing focus.
     */
    public void onWindowFocusChanged(boolean paramBoolean) {
        AnimationDrawable localAnimationDrawable = (AnimationDrawable) ((ImageView) findViewById(R.id.loadingImageView)).getBackground();
        localAnimationDrawable.start();
    }
}
