package org.cyvolor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.widget.circle.CircleLoadingView;

/**
 * Sent by TickAnimatorListener once the tick is drawn: turns the tick (4) into the connected
 * status (2) and tells the listener. A ring reset in the meantime leaves it as it is.
 */
public class CircleLoadingHandler extends Handler {
    final CircleLoadingView view;

    public CircleLoadingHandler(CircleLoadingView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        if (CircleLoadingView.getCurrentStatus(view) == 4) {
            CircleLoadingView.setCurrentStatus(view, 2);
            view.invalidate();
            ConnectionListener listener = CircleLoadingView.getStatusListener(view);
            if (listener != null) {
                listener.onStatusChanged(2);
            }
        }
    }
}
