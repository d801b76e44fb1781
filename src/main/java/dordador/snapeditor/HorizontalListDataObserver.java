/*
 * Reacts to adapter changes for HorizontalListView: a change sets dataChanged under the view's
 * lock, while invalidation resets the view, and both then redraw and ask for a new layout.
 */
package dordador.snapeditor;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView view;

    HorizontalListDataObserver(HorizontalListView view) {
        this.view = view;
    }

    public void onChanged() {
        // Same lock that HorizontalListGestureListener takes when it moves nextX.
        synchronized (this.view) {
            this.view.dataChanged = true;
        }
        this.view.invalidate();
        this.view.requestLayout();
    }

    public void onInvalidated() {
        this.view.reset();
        this.view.invalidate();
        this.view.requestLayout();
    }
}
