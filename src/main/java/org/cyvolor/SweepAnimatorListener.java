package org.cyvolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.widget.circle.CircleLoadingView;

/**
 * When the closing sweep ends: after success the tick (4) is drawn by the tick animator; otherwise
 * the ring goes back to idle, which tells the listener 1.
 */
public class SweepAnimatorListener extends AnimatorListenerAdapter {
    final CircleLoadingView view;

    public SweepAnimatorListener(CircleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CircleLoadingView.setLoading(view, false);
        if (CircleLoadingView.isSucceeded(view)) {
            CircleLoadingView.setCurrentStatus(view, 4);
            CircleLoadingView.setProgress(view, 0.0F);
            CircleLoadingView.runTickAnimator(view);
        } else {
            view.stopConnection();
        }
    }
}
