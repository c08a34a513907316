package org.cyvolor;

import android.animation.ValueAnimator;

import app.widget.circle.CircleLoadingView;

/**
 * Each frame of the waiting rotation sets the arc's angle and redraws.
 */
public class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleLoadingView view;

    public RotateUpdateListener(CircleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CircleLoadingView.setSweepAngle(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
