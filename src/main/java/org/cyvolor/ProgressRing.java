/*
 * Holds the spinner arc's trims, rotation, size and colors, and paints the arc, an optional arrow
 * and an inner background circle onto a canvas. Trims and rotation are fractions of a full turn,
 * and draw multiplies them by 360 to get degrees. The trim, rotation, stroke width, color filter
 * and arrow-visibility setters notify the callback so that the owning drawable redraws; the color,
 * alpha, radius and background setters do not. storePrevious snapshots trims and rotation as the
 * base that each animation cycle interpolates from, and resetAll zeroes both the snapshot and the
 * live values.
 */
package org.cyvolor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Holds the state of the progress arc and draws it.
 */
class ProgressRing {
    private final RectF arcBounds = new RectF();
    private final Paint ringPaint = new Paint();
    private final Paint arrowPaint = new Paint();
    private final Paint circlePaint;

    private float startTrim = 0.0f;
    private float endTrim = 0.0f;
    private float rotation = 0.0f;
    private float strokeWidth = 5.0f;
    /**
     * Half of the default 5.0 stroke, so the stroke stays inside the bounds until
     * updateStrokeInset runs.
     */
    private float strokeInset = 2.5f;
    private float arrowScale;

    private int[] colors;
    private int colorIndex;
    private int ringColor;
    private int backgroundColor;
    private int arrowWidth;
    private int arrowHeight;
    /**
     * Starts at 0, and draw paints the inner circle whenever alpha is below 255.
     */
    private int alpha;

    private double ringRadius;
    private boolean showArrow;
    private Path arrowPath;

    private final Drawable.Callback callback;
    /**
     * Snapshot taken by storePrevious; each animation frame interpolates from these values rather
     * than from the live ones.
     */
    private float previousStartTrim;
    private float previousEndTrim;
    private float previousRotation;

    public ProgressRing(Drawable.Callback callback) {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.callback = callback;
        ringPaint.setStrokeCap(Paint.Cap.SQUARE);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);

        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
    }

    private void notifyChanged() {
        // Passes null as the drawable; DrawableCallbackAdapter ignores the argument and
        // invalidates its owner.
        callback.invalidateDrawable(null);
    }

    /**
     * The inset is the gap between half the smaller side and the radius, so the arc lies exactly
     * at the radius: 40 by 40 with radius 16 gives 20 - 16 = 4. Without a positive radius, the
     * inset falls back to half the stroke rounded up, so a stroke of 5 gives 3.
     */
    public void updateStrokeInset(int width, int height) {
        final double radius = ringRadius;
        final float strokeWidth = this.strokeWidth;
        if (radius > 0 && Math.min(width, height) >= 0.0f) {
            strokeInset = (float) ((Math.min(width, height) / 2.0f) - radius);
        } else {
            // If we won't be able to fit a radius in our other parameters, the stroke inset
            // will be wrong, so just use an approximation
            strokeInset = (float) Math.ceil(strokeWidth / 2.0f);
        }
    }

    public void draw(Canvas canvas, Rect bounds) {
        final RectF arcBounds = this.arcBounds;
        arcBounds.set(bounds);
        arcBounds.inset(strokeInset, strokeInset);

        // Start trim 0.1 with rotation 0.25 gives 0.35 * 360 = 126 degrees; the rotation cancels
        // out in the sweep, which is (endTrim - startTrim) * 360.
        final float startAngle = (startTrim + rotation) * 360;
        final float sweepAngle = ((endTrim + rotation) * 360) - startAngle;
        ringPaint.setColor(ringColor);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint);

        // Does nothing unless showArrow is set.
        drawArrow(canvas, startAngle, sweepAngle, bounds);

        // Draw the inner circle
        if (alpha < 255) {
            circlePaint.setColor(backgroundColor);
            // The circle's alpha is the inverse of the ring's alpha, so a ring alpha of 200 draws
            // the background at 55.
            circlePaint.setAlpha(255 - alpha);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2, circlePaint);
        }
    }

    private void drawArrow(Canvas canvas, float startAngle, float sweepAngle, Rect bounds) {
        if (showArrow) {
            // The path is created once and reset on later draws.
            if (arrowPath == null) {
                arrowPath = new Path();
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                arrowPath.reset();
            }

            // Adjust the position of the triangle so that it is inset as
            // much as the arc, but also centered on the arc.
            final float inset = (int) strokeInset / 2 * arrowScale;
            // Places the triangle on the ring radius at angle zero, to the right of center; the
            // canvas rotation below then turns it into position.
            final float x = (float) (ringRadius * Math.cos(0) + bounds.exactCenterX());
            final float y = (float) (ringRadius * Math.sin(0) + bounds.exactCenterY());

            arrowPath.moveTo(0, 0);
            arrowPath.lineTo(arrowWidth * arrowScale, 0);
            arrowPath.lineTo((arrowWidth * arrowScale / 2), arrowHeight * arrowScale);
            arrowPath.offset(x - inset, y);
            arrowPath.close();
            // draw a triangle
            arrowPaint.setColor(ringColor);
            // Turns the canvas to 5 degrees short of the arc's end. This rotation is not undone
            // here and stays in effect until the caller restores the canvas.
            canvas.rotate(startAngle + sweepAngle - 5.0f, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawPath(arrowPath, arrowPaint);
        }
    }

    /**
     * @return index of the color after the current one, wrapping around
     */
    private int nextColorIndex() {
        // Wraps with modulo, so with 3 colors index 2 goes back to 0; an empty array makes the
        // modulo throw.
        return (colorIndex + 1) % (colors.length);
    }

    public float getStartTrim() {
        return startTrim;
    }

    /**
     * Switches to the next color in the list.
     */
    public void advanceColor() {
        // Replaces any blended ringColor from updateColor with the next color immediately.
        setColorIndex(nextColorIndex());
    }

    public void setStartTrim(float startTrim) {
        this.startTrim = startTrim;
        notifyChanged();
    }

    /**
     * set ringColor
     */
    public void setRingColor(int color) {
        // Does not notify; the next trim or rotation change redraws with this color.
        ringColor = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        notifyChanged();
    }

    /**
     * set alpha
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void storePrevious() {
        previousStartTrim = startTrim;
        previousEndTrim = endTrim;
        previousRotation = rotation;
    }

    public float getPreviousEndTrim() {
        return previousEndTrim;
    }

    public float getEndTrim() {
        return endTrim;
    }

    public float getPreviousRotation() {
        return previousRotation;
    }

    public float getPreviousStartTrim() {
        return previousStartTrim;
    }

    public int getNextColor() {
        return colors[nextColorIndex()];
    }

    public void setRingRadius(double ringRadius) {
        this.ringRadius = ringRadius;
    }

    public double getRingRadius() {
        return ringRadius;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        ringPaint.setStrokeWidth(strokeWidth);
        notifyChanged();
    }

    /**
     * Truncated to whole pixels.
     */
    public void setArrowDimensions(float width, float height) {
        arrowWidth = (int) width;
        arrowHeight = (int) height;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setColorFilter(ColorFilter filter) {
        ringPaint.setColorFilter(filter);
        notifyChanged();
    }

    public void setShowArrow(boolean show) {
        // Notifies only on an actual change.
        if (showArrow != show) {
            showArrow = show;
            notifyChanged();
        }
    }

    /**
     * @param colors colors used in turn for the ring
     */
    public void setColors(int[] colors) {
        // The array reference is stored as given, so later changes the caller makes to it show up
        // here.
        this.colors = colors;
        // if we are starting to use new colors, make sure it
        // it set to use the first color in the new array
        setColorIndex(0);
    }

    /**
     * Returns the color at the current color index.
     *
     * @return The current color
     */
    public int getCurrentColor() {
        return colors[colorIndex];
    }

    public int getAlpha() {
        return alpha;
    }

    public void setEndTrim(float endTrim) {
        this.endTrim = endTrim;
        notifyChanged();
    }

    public void setColorIndex(int index) {
        colorIndex = index;
        // The index must lie within colors; ringColor jumps to that color without blending or
        // notifying.
        ringColor = colors[colorIndex];
    }

    /**
     * The live setters below each notify the callback, so the cleared arc is redrawn.
     */
    public void resetAll() {
        previousStartTrim = 0;
        previousEndTrim = 0;
        previousRotation = 0;

        setStartTrim(0);
        setEndTrim(0);
        setRotation(0);
    }
}
