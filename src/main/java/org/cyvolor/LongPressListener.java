/*
 * Consumes single taps, and on a long press hands the event to the TouchView and then marks its
 * long-press state as active.
 */
package org.cyvolor;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.widget.touch.TouchView;

public class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    final TouchView view;

    public LongPressListener(TouchView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        view.handleLongPress(e);
        TouchView.setLongPressActive(view, Boolean.valueOf(true));
    }
}
