/*
 * Draws a spinning progress arc by pairing a ProgressRing, which holds trims, rotation and colors,
 * with one infinitely repeating ProgressAnimation that the host view runs. On each animation
 * frame, ProgressAnimation calls back into applyFrame, or into updateColor and setRotation, to
 * change the ring. Ring setters invalidate this drawable through DrawableCallbackAdapter, and draw
 * rotates the canvas by this drawable's own rotation before the ring paints. The pendingReset and
 * rotationCount fields are shared with ProgressAnimation and CircularAnimationListener, which
 * reads and clears them at each repeat. setSize supplies the radius, stroke width, inset and
 * intrinsic size.
 */
package org.cyvolor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * A drawable that draws a spinning progress arc as a "wait" UI in a view.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    /**
     * Shared with ProgressAnimation, which eases the start trim in the first half of a cycle and
     * the end trim in the second half through it.
     */
    final static Interpolator trimInterpolator = new FastOutSlowInInterpolator();
    /**
     * The animation clock runs linearly; easing is applied separately to each trim through
     * trimInterpolator.
     */
    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final int defaultStrokeWidth = Utils.dpToPx(10.0F);
    private static final float defaultArcLength = Utils.dpToPx(0.8F);

    /**
     * A single opaque black entry, so the ring has a valid color before setColorSchemes is called.
     */
    private final int[] colors = new int[]{0xFF000000};

    /**
     * Holds the one animation built in setupAnimation; isRunning scans this list.
     */
    private final ArrayList<Animation> animations = new ArrayList<Animation>();
    /**
     * Routes the ring's invalidation requests back to this drawable.
     */
    private final Drawable.Callback callback = new DrawableCallbackAdapter(this);

    private View view;

    /**
     * Counts completed cycles modulo 5 and is reset to 0 when the animation starts;
     * ProgressAnimation turns each count into 1080 / 5 = 216 degrees of extra canvas rotation.
     */
    float rotationCount;
    /**
     * Set by start when an arc is visible; while true, ProgressAnimation uses applyFrame to
     * collapse the arc, and the listener clears it at the first repeat and restores the 1332 ms
     * duration.
     */
    boolean pendingReset;

    private double intrinsicWidth;
    private double intrinsicHeight;

    private final ProgressRing ring;
    private Animation animation;
    /**
     * Canvas rotation in degrees, applied around the bounds center in draw and separate from the
     * ring's own rotation.
     */
    private float rotation;
    private Resources resources;


    public CircularProgressDrawable(Context context, View v) {
        view = v;
        resources = context.getResources();
        ring = new ProgressRing(callback);
        ring.setColors(colors);

        setupAnimation();
    }

    /**
     * Builds the restarting animation whose listener advances the color and carries the end trim
     * over as the new start trim at each repeat.
     */
    private void setupAnimation() {
        final ProgressRing ring = this.ring;

        ProgressAnimation animation = new ProgressAnimation(this, ring);

        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(linearInterpolator);
        animation.setAnimationListener(new CircularAnimationListener(this, ring));

        this.animation = animation;
        animations.add(animation);
    }

    /**
     * Used during the shortened reset cycle: the start trim moves from the stored start toward the
     * stored end minus the stroke angle, and the rotation moves from the stored rotation to
     * floor(previous / 0.8) + 1, while the end trim stays fixed. Example: a previous rotation of
     * 0.3 gives a target of 1, so at interpolatedTime 0.5 the rotation is 0.3 + 0.7 * 0.5 = 0.65.
     */
    final void applyFrame(float interpolatedTime, ProgressRing ring) {
        updateColor(interpolatedTime, ring);

        float previousRotation = ring.getPreviousRotation();
        float maxProgressArc = 0.8f;

        float strokeAngle = computeStrokeAngle(ring);

        float startTrim = ring.getPreviousStartTrim();
        float endTrim = ring.getPreviousEndTrim();

        float targetRotation = (float) (Math.floor(ring.getPreviousRotation() / maxProgressArc) + 1f);

        float newStartTrim = startTrim + ((endTrim - strokeAngle - startTrim) * interpolatedTime);
        ring.setStartTrim(newStartTrim);

        float newRotation = previousRotation + ((targetRotation - previousRotation) * interpolatedTime);
        ring.setRotation(newRotation);

        ring.setEndTrim(endTrim);
    }

    /**
     * Angle taken by the stroke width on the ring's circumference (2 * PI * radius).
     */
    float computeStrokeAngle(ProgressRing ring) {
        // Both ProgressAnimation and applyFrame subtract this value from the trim length.
        return (float) Math.toRadians(ring.getStrokeWidth() / (ring.getRingRadius() * Math.PI * 2.0));
    }

    /**
     * Blends each 8-bit channel separately and truncates toward the start value; fraction 0
     * returns startColor, and fraction 0.5 from alpha 0x00 to 0xFF gives 0 + (int) 127.5 = 127.
     */
    private int interpolateColor(float fraction, int startColor, int endColor) {
        @SuppressWarnings("ResourceType") int startA = (startColor >> 24) & 0xff;
        @SuppressWarnings("ResourceType") int startR = (startColor >> 16) & 0xff;
        @SuppressWarnings("ResourceType") int startG = (startColor >> 8) & 0xff;
        @SuppressWarnings("ResourceType") int startB = startColor & 0xff;
        @SuppressWarnings("ResourceType") int endA = (endColor >> 24) & 0xff;
        @SuppressWarnings("ResourceType") int endR = (endColor >> 16) & 0xff;
        @SuppressWarnings("ResourceType") int endG = (endColor >> 8) & 0xff;
        @SuppressWarnings("ResourceType") int endB = endColor & 0xff;

        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }

    /**
     * Set the overall size for the progress spinner. This updates the radius
     * and stroke width of the ring.
     */
    public void setSize(float width, float stroke) {
        // The radius leaves one stroke width on each side: width 40 and stroke 4 give (40 - 8) / 2
        // = 16.
        double radius = (width - stroke * 2.0) / 2.0;
        configureRing(width, width, radius, stroke, 0.0f, 0.0f);
    }
    /**
     * Also resets the color index; setSize passes 0 for both arrow dimensions, so it configures no
     * arrow size.
     */
    private void configureRing(double width, double height, double ringRadius, double strokeWidth, float arrowWidth, float arrowHeight) {
        final ProgressRing ring = this.ring;

        intrinsicWidth = width;
        intrinsicHeight = height;
        ring.setStrokeWidth((float) strokeWidth);
        ring.setRingRadius(ringRadius);
        ring.setColorIndex(0);
        ring.setArrowDimensions(arrowWidth, arrowHeight);
        // Runs after setRingRadius because the inset is derived from the radius that was just set.
        ring.updateStrokeInset((int) intrinsicWidth, (int) intrinsicHeight);
    }

    /**
     * Set the background color of the circle inside the spinner. By
     * default this is fully transparent.
     */
    public void setBackgroundColor(int color) {
        ring.setBackgroundColor(color);
    }

    /**
     * Only the last quarter of a cycle blends toward the next color, mapping 0.75..1 onto 0..1, so
     * at 0.875 the blend is halfway; before that the ring keeps the color that setColorIndex
     * chose.
     */
    void updateColor(float interpolatedTime, ProgressRing ring) {
        // change the ring color now
        if (interpolatedTime > 0.75f) {
            ring.setRingColor(interpolateColor((interpolatedTime - 0.75f) / 0.25f,
                    ring.getCurrentColor(), ring.getNextColor()));
        }
    }

    /**
     * Set the colors that will be used to draw the ring. These will
     * be used in order as the spinner rotates.
     */
    public void setColorSchemes(int... colors) {
        ring.setColors(colors);
        ring.setColorIndex(0);
    }

    /*
    * Implements Drawable
    */

    @Override
    public void draw(Canvas c) {
        final Rect bounds = getBounds();
        // Save and restore keep this rotation, and the arrow's extra rotation, from leaking into
        // later drawing on the canvas.
        final int saveCount = c.save();
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(c, bounds);
        c.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        ring.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getAlpha() {
        return ring.getAlpha();
    }


    @Override
    public int getIntrinsicHeight() {
        // The size from setSize, truncated; 0 until setSize is called.
        return (int) intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) intrinsicWidth;
    }

    /*
    * Implements Animatable
    */

    @Override
    public boolean isRunning() {
        final ArrayList<Animation> animations = this.animations;
        final int N = animations.size();
        for (int i = 0; i < N; i++) {
            final Animation animation = animations.get(i);
            // An animation counts as running only after it starts and before it ends.
            if (animation.hasStarted() && !animation.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        animation.reset();
        // Snapshots the current arc so that both frame paths interpolate from it.
        ring.storePrevious();
        // A visible arc first runs a half-length 666 ms cycle that collapses it through
        // applyFrame; an empty arc restarts from zero at the full 1332 ms.
        if (ring.getEndTrim() != ring.getStartTrim()) {
            pendingReset = true;
            animation.setDuration(666L);
            view.startAnimation(animation);
        } else {
            ring.setColorIndex(0);
            ring.resetAll();
            animation.setDuration(1332L);
            view.startAnimation(animation);
        }
    }

    @Override
    public void stop() {
        // Clearing the view's animation stops frames; zeroing the rotation and the ring afterwards
        // makes the next start take the empty-arc path.
        view.clearAnimation();
        setRotation(0f);
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.resetAll();
    }

    /**
     * Invalidates so that the new canvas rotation is drawn; ProgressAnimation calls this on every
     * normal frame.
     */
    void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }
}
