package org.cyvolor;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Drives a fling one animation frame at a time. Each frame moves the header to the scroller's
 * current position and reposts this runnable until the scroller finishes.
 */
class BehaviorSettleRunnable implements Runnable {
    final HeaderBehavior host;
    private final View header;
    private final CoordinatorLayout layout;

    BehaviorSettleRunnable(HeaderBehavior host, CoordinatorLayout layout, View header) {
        this.host = host;
        this.layout = layout;
        this.header = header;
    }

    @Override
    public void run() {
        if (this.header != null && this.host.scroller != null) {
            // Keep moving the header while the scroller is still running
            if (this.host.scroller.computeScrollOffset()) {
                this.host.setHeaderTopOffset(this.layout, this.header, this.host.scroller.getCurrY());
                ViewCompat.postOnAnimation(this.header, this);
                return;
            }
            // Reached once, on the first frame where the scroller reports it is done. When header
            // or scroller is null nothing runs, including this call.
            this.host.onFlingFinished(this.layout, this.header);
        }
    }
}
