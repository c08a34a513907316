/*
 * Each frame of the tick animation copies the animator's current value into the view's progress,
 * then redraws the view.
 */
package org.cyvolor;

import android.animation.ValueAnimator;

import app.widget.circle.CircleLoadingView;

/**
 * Each frame draws more of the tick.
 */
public class TickUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleLoadingView view;

    public TickUpdateListener(CircleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator. SweepAnimatorListener sets progress to 0 before
        // starting the tick animator.
        CircleLoadingView.setProgress(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
