package dordador.snapeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FullDisplayFlingListener extends GestureDetector.SimpleOnGestureListener {
    final FullDisplay display;

    FullDisplayFlingListener(FullDisplay paramFullDisplay) {
        this.display = paramFullDisplay;
    }

    /**
     * Velocities are ignored and only the distance between the down and up points counts. A left
     * swipe shows the next image, a right swipe the previous one.
     */
    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // a horizontal swipe of more than 50 px pages through the images
        if (paramMotionEvent1.getX() - paramMotionEvent2.getX() > 50.0F) {
            this.display.showNext();
        } else if (paramMotionEvent2.getX() - paramMotionEvent1.getX() > 50.0F) {
            this.display.showPrevious();
        }
        return true;
    }
}
