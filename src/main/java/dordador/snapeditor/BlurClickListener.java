/*
 * Opens BlurActivity on click under request code 76, which lets the owning activity tell the blur
 * result apart from other replies.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class BlurClickListener implements View.OnClickListener {
    final AddActivity activity;

    BlurClickListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BlurActivity.class);
        this.activity.startActivityForResult(intent, 76);
    }
}
