/*
 * Lets CoordinatorLayout place the child, then shifts it so its top sits offset pixels from that
 * placed position. setOffset changes the shift between layouts.
 */
package org.cyvolor;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps its view moved up or down by an offset from where the layout put it; the offset is
 * applied again after each layout pass.
 */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private View view;
    private int layoutTop;
    private int offset;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        view = child;
        // This must be read after layoutChild, because the parent's placement resets the top to
        // the unshifted position.
        layoutTop = child.getTop();
        applyOffset();
        // Returning true tells CoordinatorLayout the child is already laid out, so it does not lay
        // the child out again.
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setOffset(int offset) {
        // An unchanged offset returns false and moves nothing. Before the first layout, a new
        // offset is only stored and is applied at the next layout.
        if (this.offset == offset) {
            return false;
        }
        this.offset = offset;
        applyOffset();
        return true;
    }

    public int getOffset() {
        return offset;
    }

    private void applyOffset() {
        if (view != null) {
            // Moves by the difference between the wanted shift and the current one. With layoutTop
            // 100 and top 120 (shift 20), setOffset(5) moves by 5 - 20 = -15, giving top 105.
            view.offsetTopAndBottom(offset - (view.getTop() - layoutTop));
        }
    }
}
