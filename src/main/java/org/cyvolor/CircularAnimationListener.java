package org.cyvolor;

import android.view.animation.Animation;

/**
 * The animation listener for a Circular Progress.
 */
class CircularAnimationListener implements Animation.AnimationListener {
    final CircularProgressDrawable owner;
    final ProgressRing ring;

    CircularAnimationListener(CircularProgressDrawable owner, ProgressRing ring) {
        this.owner = owner;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Each start begins the group rotation at 0 degrees.
        owner.rotationCount = 0.0F;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // When animation repeats, the previous arc's end trim position is the new arc's
        // start trim position
        ring.storePrevious();

        // updateColor already blended toward this color during the last quarter of the cycle.
        ring.advanceColor();
        ring.setStartTrim(ring.getEndTrim());

        // The repeat that ends the collapse cycle leaves the counter unchanged. Only normal cycles
        // advance it.
        if (owner.pendingReset) {
            owner.pendingReset = false;

            // Following cycles run with the full duration.
            animation.setDuration(1332L);
            ring.setShowArrow(false);
        } else {
            // Wraps after 5 cycles. 5 x 216 = 1080 degrees, which is three full turns, so the wrap
            // is invisible.
            owner.rotationCount = (owner.rotationCount + 1.0f) % 5;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
