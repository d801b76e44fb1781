package dordador.snapeditor;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards gestures to HorizontalListView and maps taps and long presses on a child to an adapter
 * position.
 */
class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView view;

    HorizontalListGestureListener(HorizontalListView paramHorizontalListView) {
        this.view = paramHorizontalListView;
    }

    /**
     * Compares raw screen coordinates with the child's on-screen bounds, so the list's scroll
     * offset needs no correction.
     */
    private boolean isEventInView(MotionEvent paramMotionEvent, View paramView) {
        Rect localRect = new Rect();
        int[] arrayOfInt = new int[2];
        paramView.getLocationOnScreen(arrayOfInt);
        int left = arrayOfInt[0];
        int right = left + paramView.getWidth();
        int top = arrayOfInt[1];
        localRect.set(left, top, right, top + paramView.getHeight());
        return localRect.contains((int) paramMotionEvent.getRawX(), (int) paramMotionEvent.getRawY());
    }

    public boolean onDown(MotionEvent paramMotionEvent) {
        return this.view.onDown(paramMotionEvent);
    }

    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        return this.view.onFling(paramMotionEvent1, paramMotionEvent2, paramFloat1, paramFloat2);
    }

    public void onLongPress(MotionEvent paramMotionEvent) {
        int count = this.view.getChildCount();
        for (int i = 0; ; i++) {
            int j = count;
            if (i >= j) {
                break;
            }
            View localView = this.view.getChildAt(i);
            if (isEventInView(paramMotionEvent, localView)) {
                if (this.view.itemLongClickListener != null) {
                    // Child i sits at adapter position leftViewIndex + 1 + i; for example,
                    // leftViewIndex 4 and child 2 give position 7.
                    this.view.itemLongClickListener.onItemLongClick(this.view, localView, i + 1 + this.view.leftViewIndex, this.view.adapter.getItemId(i + (1 + this.view.leftViewIndex)));
                }
                // Stops at the first child hit, whether or not a listener is set.
                return;
            }
        }
    }

    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        synchronized (this.view) {
            // distanceX is truncated to int, so fractional pixels are dropped on each event; the
            // write is made under the view's lock.
            this.view.nextX += (int) paramFloat1;
        }
        this.view.requestLayout();
        return true;
    }

    /**
     * Click and selected listeners both receive the same position, and the tap is always reported
     * as consumed.
     */
    public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
        for (int i = 0; ; i++) {
            int j = this.view.getChildCount();
            if (i >= j) {
                break;
            }
            View localView = this.view.getChildAt(i);
            if (isEventInView(paramMotionEvent, localView)) {
                if (this.view.itemClickListener != null) {
                    this.view.itemClickListener.onItemClick(this.view, localView, i + 1 + this.view.leftViewIndex, this.view.adapter.getItemId(1 + i + this.view.leftViewIndex));
                }
                if (this.view.itemSelectedListener != null) {
                    this.view.itemSelectedListener.onItemSelected(this.view, localView, i + 1 + this.view.leftViewIndex, this.view.adapter.getItemId(1 + i + this.view.leftViewIndex));
                }
                break;
            }

        }
        return true;
    }
}
