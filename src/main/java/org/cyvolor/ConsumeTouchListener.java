/*
 * Touch listener for the server location screen that swallows touches on whatever view it is
 * attached to.
 */
package org.cyvolor;

import android.view.MotionEvent;
import android.view.View;

import servers.ServerLocationActivity;

public class ConsumeTouchListener implements View.OnTouchListener {
    final ServerLocationActivity owner;

    public ConsumeTouchListener(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks every event as handled, so no touch on this view reaches its click
        // handling or passes through it.
        return true;
    }
}
