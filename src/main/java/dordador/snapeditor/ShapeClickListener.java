/*
 * Opens ShapeActivity on click under request code 66, which lets the owning activity tell the
 * shape result apart from other replies.
 */
package dordador.snapeditor;

import android.content.Intent;
import android.view.View;

class ShapeClickListener implements View.OnClickListener {
    final AddActivity activity;

    ShapeClickListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShapeActivity.class);
        this.activity.startActivityForResult(intent, 66);
    }
}
