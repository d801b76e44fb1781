/*
 * Turns touch gestures into HorizontalListView behavior. Down and fling events pass straight to
 * the view, scrolls add to nextX and ask for a layout, and taps and long presses are tested
 * against each child's on-screen rectangle to fire the item listeners. A child's adapter position
 * is its child index plus leftViewIndex plus one; with leftViewIndex 4, tapping child 2 reports
 * position 7.
 */
package dordador.snapeditor;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView view;

    HorizontalListGestureListener(HorizontalListView view) {
        this.view = view;
    }

    /**
     * Builds the child's screen rectangle from getLocationOnScreen and its size and tests the raw
     * event point, so the list's own offset on screen does not matter.
     */
    private boolean isEventInView(MotionEvent event, View child) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        int left = location[0];
        int right = left + child.getWidth();
        int top = location[1];
        bounds.set(left, top, right, top + child.getHeight());
        return bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }

    public boolean onDown(MotionEvent event) {
        return this.view.onDown(event);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.view.onFling(e1, e2, velocityX, velocityY);
    }

    public void onLongPress(MotionEvent event) {
        int count = this.view.getChildCount();
        // count is read once, then children are checked by index until the first one under the
        // press.
        for (int i = 0; ; i++) {
            int j = count;
            if (i >= j) {
                break;
            }
            View child = this.view.getChildAt(i);
            if (isEventInView(event, child)) {
                if (this.view.itemLongClickListener != null) {
                    // The long-click listener gets the position and the adapter's id for that same
                    // position.
                    this.view.itemLongClickListener.onItemLongClick(this.view, child, i + 1 + this.view.leftViewIndex, this.view.adapter.getItemId(i + (1 + this.view.leftViewIndex)));
                }
                // Stops at the first hit, so at most one long click is reported per press.
                return;
            }
        }
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (this.view) {
            // distanceX is positive when the finger moves left, so nextX grows; the cast drops any
            // fraction, turning 3.7 into 3.
            this.view.nextX += (int) distanceX;
        }
        this.view.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        for (int i = 0; ; i++) {
            int j = this.view.getChildCount();
            if (i >= j) {
                break;
            }
            View child = this.view.getChildAt(i);
            if (isEventInView(event, child)) {
                if (this.view.itemClickListener != null) {
                    // Click and selection listeners both receive the same position and id for the
                    // hit child.
                    this.view.itemClickListener.onItemClick(this.view, child, i + 1 + this.view.leftViewIndex, this.view.adapter.getItemId(1 + i + this.view.leftViewIndex));
                }
                if (this.view.itemSelectedListener != null) {
                    this.view.itemSelectedListener.onItemSelected(this.view, child, i + 1 + this.view.leftViewIndex, this.view.adapter.getItemId(1 + i + this.view.leftViewIndex));
                }
                // Only the first child under the tap is reported.
                break;
            }

        }
        // Returns true even when no child was hit, so the tap is always consumed.
        return true;
    }
}
