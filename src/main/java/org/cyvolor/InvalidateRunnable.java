/*
 * When run, redraws the given TouchView by invalidating it.
 */
package org.cyvolor;

import app.ui.widget.touch.TouchView;

public class InvalidateRunnable implements Runnable {
    final TouchView view;

    public InvalidateRunnable(TouchView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
