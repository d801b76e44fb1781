package dordador.snapeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Lays the adapter's rows out side by side and scrolls them horizontally. Children hold the rows
 * from leftViewIndex + 1 to rightViewIndex - 1; nextX is the scroll position the next layout
 * moves to.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    boolean dataChanged;
    int nextX;
    int leftViewIndex;
    OnItemClickListener itemClickListener;
    OnItemSelectedListener itemSelectedListener;
    OnItemLongClickListener itemLongClickListener;
    private int rightViewIndex;
    private int currentX;
    private int maxX;
    private int displayOffset;
    private Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Queue<View> removedViews = new LinkedList<View>();
    private final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
    private final HorizontalListLayoutRunnable layoutRunnable = new HorizontalListLayoutRunnable(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
        initView();
    }

    // Back at the start with no rows laid out; the scroll end is unknown until the last row is.
    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
    }

    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        adapter.registerDataSetObserver(dataObserver);
        reset();
    }

    // No row is kept selected: taps go to the listeners only.
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Selection is not tracked, so there is nothing to move.
    }

    // AdapterView keeps these listeners where HorizontalListGestureListener cannot read them.
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dataChanged) {
            // Rebuilds every row from the adapter, keeping the scroll position.
            int oldCurrentX = currentX;
            initView();
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset())
            nextX = scroller.getCurrX();
        if (nextX <= 0 || nextX >= maxX) {
            nextX = Math.max(0, Math.min(nextX, maxX));
            scroller.forceFinished(true);
        }
        int dx = currentX - nextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        // A fling still running lays out again on the next frame.
        if (!scroller.isFinished())
            post(layoutRunnable);
    }

    private View addAndMeasureChild(int position, int viewPos) {
        View child = adapter.getView(position, removedViews.poll(), this);
        addViewInLayout(child, viewPos, generateDefaultLayoutParams(), true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    // Adds rows on the right, then on the left, until the width is covered after moving by dx.
    private void fillList(int dx) {
        int edge = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            edge += addAndMeasureChild(rightViewIndex, -1).getMeasuredWidth();
            // The last row fixes how far the list can scroll.
            if (rightViewIndex == adapter.getCount() - 1)
                maxX = Math.max(0, currentX + edge - getWidth());
            rightViewIndex++;
        }
        edge = getChildCount() == 0 ? 0 : getChildAt(0).getLeft();
        while (edge + dx > 0 && leftViewIndex >= 0) {
            int width = addAndMeasureChild(leftViewIndex, 0).getMeasuredWidth();
            edge -= width;
            displayOffset -= width;
            leftViewIndex--;
        }
    }

    // Rows that would lie wholly off screen after moving by dx go to the recycling queue.
    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    // Children get the touch first; the gesture detector sees every event as well.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev) | gestureDetector.onTouchEvent(ev);
    }

    synchronized boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        requestLayout();
        return true;
    }

    // A touch stops a running fling.
    boolean onDown(MotionEvent e) {
        scroller.forceFinished(true);
        return true;
    }
}
