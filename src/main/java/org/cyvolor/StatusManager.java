/*
 * At construction, creates a frame filled by a CircleLoadingView and registers itself as that
 * view's click listener. Each tap is passed on to the ToggleListener.
 */
package org.cyvolor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.widget.circle.CircleLoadingView;

/**
 * Builds the status page, a frame holding the ring, and passes a tap on the ring to its
 * ToggleListener.
 */
public class StatusManager implements View.OnClickListener {
    private final FrameLayout pageView;
    private final CircleLoadingView statusView;
    private ToggleListener toggleCallback;

    public StatusManager() {
        // AppContext must already hold a context, because both views are built from it here.
        Context context = AppContext.getContext();
        pageView = new FrameLayout(context);
        statusView = new CircleLoadingView(context, null);
        pageView.addView(statusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        statusView.setOnClickListener(this);
    }

    public View getPageView() {
        return pageView;
    }

    public CircleLoadingView getStatusView() {
        return statusView;
    }

    public void setToggleCallback(ToggleListener listener) {
        toggleCallback = listener;
    }

    @Override
    public void onClick(View view) {
        // Taps made before setToggleCallback is called, or after it is given null, do nothing.
        if (toggleCallback != null) {
            toggleCallback.onToggle();
        }
    }
}
