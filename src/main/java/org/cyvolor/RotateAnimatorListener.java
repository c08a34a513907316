package org.cyvolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.widget.circle.CircleLoadingView;

/**
 * The rotation repeats until the loading flag is set (by success or failure); at the next turn it
 * stops and the closing sweep runs.
 */
public class RotateAnimatorListener extends AnimatorListenerAdapter {
    final CircleLoadingView view;

    public RotateAnimatorListener(CircleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (CircleLoadingView.isLoading(view)) {
            animation.cancel();
            CircleLoadingView.runSweepAnimator(view);
        }
    }
}
