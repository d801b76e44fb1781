/*
 * Runnable whose only action is asking the HorizontalListView for a new layout pass.
 */
package dordador.snapeditor;

class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView view;

    HorizontalListLayoutRunnable(HorizontalListView view) {
        this.view = view;
    }

    public void run() {
        this.view.requestLayout();
    }
}
