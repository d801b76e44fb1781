/*
 * Turns horizontal flings in the full-screen viewer into paging between images.
 */
package dordador.snapeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FullDisplayFlingListener extends GestureDetector.SimpleOnGestureListener {
    final FullDisplay display;

    FullDisplayFlingListener(FullDisplay display) {
        this.display = display;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // a horizontal swipe of more than 50 px pages through the images
        if (e1.getX() - e2.getX() > 50.0F) {
            // Finger moved left: with a start X of 300 and end X of 200 the gap is 100, which
            // exceeds 50, so the next image is shown.
            this.display.showNext();
        } else if (e2.getX() - e1.getX() > 50.0F) {
            this.display.showPrevious();
        }
        // Every fling is consumed, including short ones that page nothing.
        return true;
    }
}
