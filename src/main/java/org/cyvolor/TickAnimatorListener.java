package org.cyvolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.widget.circle.CircleLoadingView;

/**
 * The tick stays for half a second; then the handler shows the connected status.
 */
public class TickAnimatorListener extends AnimatorListenerAdapter {
    final CircleLoadingView view;

    public TickAnimatorListener(CircleLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.handler.sendEmptyMessageDelayed(0, 500);
    }
}
