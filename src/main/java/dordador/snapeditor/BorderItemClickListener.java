/*
 * Records the tapped position as the index into the activity's colors array, then calls
 * showProgressDialog so the choice takes effect.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class BorderItemClickListener implements  AdapterView.OnItemClickListener {
    final BorderActivity activity;

    BorderItemClickListener(BorderActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.colorIndex = position;
        this.activity.showProgressDialog();
    }
}
