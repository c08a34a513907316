package org.cyvolor;

import android.animation.ValueAnimator;

import app.widget.circle.CircleLoadingView;

/**
 * Each frame of the closing sweep grows the arc up to the full sweep range and redraws.
 */
public class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleLoadingView view;

    public SweepUpdateListener(CircleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircleLoadingView.setSweepAngle(view, CircleLoadingView.getSweepRange(view) * animation.getAnimatedFraction());
        view.invalidate();
    }
}
