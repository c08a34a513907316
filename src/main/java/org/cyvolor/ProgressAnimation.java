package org.cyvolor;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that drives the spinner's arc trims and rotation.
 */
class ProgressAnimation extends Animation {
    final CircularProgressDrawable owner;
    final ProgressRing ring;

    ProgressAnimation(CircularProgressDrawable owner, ProgressRing ring) {
        this.owner = owner;
        this.ring = ring;
    }

    /**
     * In normal cycles the start trim advances in the first half and the end trim in the second.
     * Each moves by 0.8 minus the stroke angle, eased by trimInterpolator.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (owner.pendingReset) {
            owner.applyFrame(interpolatedTime, ring);
        } else {
            // last complete arc's stroke angle.
            float strokeAngle = owner.computeStrokeAngle(ring);
            // last complete arc's end trim position
            float startEnd = ring.getPreviousEndTrim();
            // last complete arc's start trim position
            float startTrim = ring.getPreviousStartTrim();
            // last complete arc's current start rotation
            float startRotation = ring.getPreviousRotation();

            owner.updateColor(interpolatedTime, ring);

            if (interpolatedTime <= 0.5f) {
                // First 50% of animation
                float trimLength = 0.8f - strokeAngle;
                // Time is rescaled so each half feeds the interpolator 0 to 1. For example, t =
                // 0.25 passes 0.5.
                float newStartTrim = CircularProgressDrawable.trimInterpolator.getInterpolation(interpolatedTime / 0.5f) * trimLength + startTrim;
                ring.setStartTrim(newStartTrim);
            }

            if (interpolatedTime > 0.5f) {
                // In the second 50% of animation
                float trimLength = 0.8f - strokeAngle;
                float interpolated = CircularProgressDrawable.trimInterpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f);
                float trimEnd = trimLength * interpolated + startEnd;
                ring.setEndTrim(trimEnd);
            }

            // The ring turns 0.25 of a turn (90 degrees) per cycle.
            float rotation = startRotation + (0.25f * interpolatedTime);
            ring.setRotation(rotation);

            // For example, counter 2 at t = 0.5 gives 108 + 432 = 540 degrees.
            float rotationCount = 216.0f * interpolatedTime + 1080.0f * (owner.rotationCount / 5.0f);
            owner.setRotation(rotationCount);
        }
    }

}
