/*
 * Lays a child out directly below an anchor view that subclasses pick from the child's
 * CoordinatorLayout dependencies, optionally shifted upward by an overlap. onMeasureChild gives a
 * MATCH_PARENT or WRAP_CONTENT child the available height minus the anchor's measured height plus
 * getChildHeight of the anchor. layoutChild then builds the region below the anchor, places the
 * child in it by gravity and records the child's distance below the anchor in currentOffset. The
 * two Rect fields are reused on every layout pass. With no anchor, layout falls back to the
 * superclass layoutChild and the offset resets to zero.
 */
package org.cyvolor;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays a child out below an anchor view found among its dependencies. The child can be pulled up
 * to overlap the anchor by getOverlap.
 */
public abstract class AnchorBehavior extends OffsetBehavior<View> {
    /**
     * Distance from the anchor's bottom to the child's top before the overlap shift, so it
     * includes the child's top margin; 0 after a layout pass that found no anchor.
     */
    private int currentOffset;
    /**
     * Scratch region below the anchor, public and overwritten on every layoutChild, so its
     * contents only hold right after a layout pass.
     */
    public final Rect anchorBounds;
    /**
     * Receives the gravity-placed child bounds from GravityCompat.apply.
     */
    final Rect resultBounds;
    /**
     * Largest upward shift in pixels; 0 turns overlap off in getOverlap.
     */
    private int overlapTop;

    /**
     * Returning null makes both onMeasureChild and layoutChild skip anchoring.
     */
    public abstract View findAnchor(List<View> list);

    /**
     * onMeasureChild calls this with the anchor, not the child; the default measured height
     * cancels the subtraction there, so the child gets the full available height.
     */
    public int getChildHeight(View child) {
        return child.getMeasuredHeight();
    }

    /**
     * Fraction of overlapTop that getOverlap applies; getOverlap passes the anchor, and the
     * default 1.0 applies all of it.
     */
    public float getOverlapRatio(View child) {
        return 1.0f;
    }

    public AnchorBehavior() {
        this.anchorBounds = new Rect();
        this.resultBounds = new Rect();
        this.currentOffset = 0;
    }

    /**
     * Inflation constructor; passes the attributes to the superclass and sets up the same scratch
     * rects as the no-argument constructor.
     */
    public AnchorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.anchorBounds = new Rect();
        this.resultBounds = new Rect();
        this.currentOffset = 0;
    }

    public final void setOverlapTop(int overlapTop) {
        this.overlapTop = overlapTop;
    }

    public final int getOverlapTop() {
        return this.overlapTop;
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View anchor = findAnchor(parent.getDependencies(child));
        if (anchor != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect anchorBounds = this.anchorBounds;
            // Horizontally the parent's padded width minus the child's side margins; vertically
            // from the anchor bottom plus topMargin down to the anchor bottom plus the parent
            // height, less bottom padding and bottom margin. E.g. anchor bottom 200, parent height
            // 1000, top margin 8 and no padding or bottom margin give top 208 and bottom 1200.
            anchorBounds.set(parent.getPaddingLeft() + lp.leftMargin, anchor.getBottom() + lp.topMargin, (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin, (anchor.getBottom() + parent.getHeight()) - parent.getPaddingBottom() - lp.bottomMargin);
            WindowInsetsCompat lastInsets = parent.getLastWindowInsets();
            // When the parent fits system windows but the child does not, only the left and right
            // insets are taken off; top and bottom insets are not applied here.
            if (lastInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                anchorBounds.left += lastInsets.getSystemWindowInsetLeft();
                anchorBounds.right -= lastInsets.getSystemWindowInsetRight();
            }
            Rect out = this.resultBounds;
            // Fits the child's measured size into anchorBounds by gravity, honoring RTL through
            // layoutDirection.
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), anchorBounds, out, layoutDirection);
            int overlap = getOverlap(anchor);
            // Top and bottom move up together, so the overlap keeps the child's height.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Taken before the overlap shift, so getOverlap is not part of it.
            this.currentOffset = out.top - anchor.getBottom();
            return;
        }
        super.layoutChild(parent, child, layoutDirection);
        this.currentOffset = 0;
    }

    public final int getOffset() {
        return this.currentOffset;
    }

    /**
     * Gravity.TOP | Gravity.START is the default when no gravity is set.
     */
    private static int resolveGravity(int gravity) {
        return gravity == 0 ? Gravity.TOP | Gravity.START : gravity;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Fixed heights return false so the CoordinatorLayout measures the child its usual way.
        if (childLpHeight != ViewGroup.LayoutParams.MATCH_PARENT && childLpHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return false;
        }
        View anchor = findAnchor(parent.getDependencies(child));
        if (anchor == null) {
            return false;
        }
        int heightMode;
        // If the anchor fits system windows and the child does not, the child is switched on and a
        // new layout is requested, and this pass reports the child as measured. If the flag does
        // not take, measuring goes on.
        if (ViewCompat.getFitsSystemWindows(anchor) && !ViewCompat.getFitsSystemWindows(child)) {
            ViewCompat.setFitsSystemWindows(child, true);
            if (ViewCompat.getFitsSystemWindows(child)) {
                child.requestLayout();
                return true;
            }
        }
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A zero size in the spec falls back to the parent's current height.
        if (availableHeight == 0) {
            availableHeight = parent.getHeight();
        }
        // With the default getChildHeight the two terms cancel: 1000 - 200 + 200 = 1000; a
        // subclass returning 50 would give 850.
        int maxHeight = availableHeight - anchor.getMeasuredHeight();
        maxHeight = getChildHeight(anchor) + maxHeight;
        // MeasureSpec.EXACTLY for MATCH_PARENT, AT_MOST for WRAP_CONTENT.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightMode = View.MeasureSpec.EXACTLY;
        } else {
            heightMode = View.MeasureSpec.AT_MOST;
        }
        // The width spec passes through unchanged; only the height spec is replaced.
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(maxHeight, heightMode), heightUsed);
        return true;
    }

    /**
     * 0 when no overlap top is set. Otherwise the limit is scaled by getOverlapRatio and passed to
     * MathUtils.clamp with bounds 0 and the limit. E.g. limit 100 with ratio 0.4 gives 40.
     */
    public final int getOverlap(View anchor) {
        int overlap = 0;
        // A zero overlapTop returns 0 without calling getOverlapRatio.
        if (this.overlapTop != 0) {
            float ratio = getOverlapRatio(anchor);
            overlap = this.overlapTop;
            // The int cast truncates the product before clamping, so 3 with ratio 0.5 gives 1.
            overlap = MathUtils.clamp((int) (overlap * ratio), 0, overlap);
        }
        return overlap;
    }
}
