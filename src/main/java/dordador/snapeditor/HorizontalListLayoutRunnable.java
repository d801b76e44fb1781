package dordador.snapeditor;

class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView view;

    HorizontalListLayoutRunnable(HorizontalListView paramHorizontalListView) {
        this.view = paramHorizontalListView;
    }

    /**
     * Wraps requestLayout so it can be posted and run later.
     */
    public void run() {
        this.view.requestLayout();
    }
}
