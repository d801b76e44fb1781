/*
 * Finishes the border screen on click without calling setResult or storing the edited bitmap in
 * the app.
 */
package dordador.snapeditor;

import android.view.View;

class BorderCancelClickListener implements View.OnClickListener {
    final BorderActivity activity;

    BorderCancelClickListener(BorderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
