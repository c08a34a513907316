/*
 * Base CoordinatorLayout behavior that lets the user drag a header view vertically and fling it.
 * Touch events arrive first through onInterceptTouchEvent, which starts a drag once movement
 * passes the touch slop, and then through onTouchEvent, which moves the header and flings it on
 * release. Both methods share the pointer id, the last Y position, the dragging flag and the
 * velocity tracker. Offsets are clamped between the negative header height and 0. A fling drives a
 * ScrollerCompat and posts BehaviorSettleRunnable frame by frame. Dragging is off until
 * canDragView returns true.
 */
package org.cyvolor;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class HeaderBehavior<V extends View> extends OffsetBehavior<V> {
    /**
     * Id of the pointer being tracked; -1 means no pointer is tracked.
     */
    private int activePointerId;
    /**
     * Pending fling step, kept so the next fling can remove it from the view before posting its
     * own.
     */
    private Runnable flingRunnable;
    private boolean isDragging;
    private int lastMotionY;
    /**
     * Created lazily on the first fling. It is package-visible so BehaviorSettleRunnable can read
     * the scroll position.
     */
    ScrollerCompat scroller;
    /**
     * -1 until the first touch event, when it is read from ViewConfiguration for the parent's
     * context.
     */
    private int touchSlop;
    private VelocityTracker velocityTracker;

    /**
     * Both ids start at -1 as "unset" sentinels: no pointer is tracked yet, and the slop is not
     * yet loaded.
     */
    public HeaderBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    /**
     * One tracker is reused for the whole gesture; it is recycled and set to null on up or cancel.
     */
    private void initVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Subtracts dy from the current offset: a positive dy, meaning the finger moves up, pushes the
     * header up. For example, offset -50 with dy 20 requests -70, which is then clamped to the
     * given range. It returns the distance actually moved.
     */
    public final int dragBy(CoordinatorLayout parent, V header, int dy, int minOffset, int maxOffset) {
        return setTopOffsetClamped(parent, header, getTopOffset() - dy, minOffset, maxOffset);
    }

    /**
     * The header may move up by its full height. For a header 200 px tall, the offset can go down
     * to -200.
     */
    public int getMinDragOffset(V view) {
        return -view.getHeight();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V header, MotionEvent ev) {
        // The slop is resolved lazily because the behavior may be built without a Context.
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        int action = MotionEventCompat.getActionMasked(ev);
        int y;
        int yDelta;
        float yVelocity;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                y = (int) ev.getY();
                // A gesture is claimed only if it starts inside the header and the header is
                // draggable. Returning false lets the parent offer the events to other views.
                if (parent.isPointInChildBounds(header, x, y) && canDragView(header)) {
                    this.lastMotionY = y;
                    this.activePointerId = ev.getPointerId(0);
                    initVelocityTracker();
                    break;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // The 1000 unit makes the velocity pixels per second, which is what the fling
                    // below expects.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    yVelocity = VelocityTrackerCompat.getYVelocity(this.velocityTracker, this.activePointerId);
                    // A release flings the header between fully hidden (-height) and fully shown
                    // (0), then falls through to reset the gesture state.
                    fling(parent, header, -getViewHeight(header), 0, yVelocity);
                }
                // fall through to reset the drag state
            case MotionEvent.ACTION_CANCEL:
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The index is -1 when the tracked pointer is no longer part of the event; the
                // move is then not consumed.
                int activePointerIndex = ev.findPointerIndex(this.activePointerId);
                if (activePointerIndex != -1) {
                    y = (int) ev.getY(activePointerIndex);
                    yDelta = this.lastMotionY - y;
                    // The slop is subtracted when a drag begins so the header does not jump. For
                    // example, with slop 8 and a delta of 20 the first step moves 12 px.
                    if (!this.isDragging && Math.abs(yDelta) > this.touchSlop) {
                        this.isDragging = true;
                        if (yDelta > 0) {
                            yDelta -= this.touchSlop;
                        } else {
                            yDelta += this.touchSlop;
                        }
                    }
                    if (this.isDragging) {
                        this.lastMotionY = y;
                        // The drag is clamped to the range from -height to 0, so the header cannot
                        // move below its resting position.
                        dragBy(parent, header, yDelta, getMinDragOffset(header), 0);
                    }
                    break;
                }
                return false;
        }
        // Every consumed event is fed to the tracker so the velocity on release reflects the whole
        // gesture.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }
        return true;
    }

    public int setHeaderTopOffset(CoordinatorLayout parent, V header, int newOffset) {
        // With the full int range as bounds, the clamp never changes newOffset. The call still
        // returns 0 if the offset is unchanged.
        return setTopOffsetClamped(parent, header, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public int getTopOffset() {
        return getOffset();
    }

    /**
     * Returns 0 without moving when minOffset is 0, when the current offset already lies outside
     * the range, or when the clamped value equals the current one. Otherwise it returns the old
     * offset minus the new one. For example, current -10, requested -300 and min -200 clamp to
     * -200 and return 190.
     */
    public int setTopOffsetClamped(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        int curOffset = getOffset();
        if (minOffset == 0 || curOffset < minOffset || curOffset > maxOffset) {
            return 0;
        }
        newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);
        if (curOffset == newOffset) {
            return 0;
        }
        setOffset(newOffset);
        return curOffset - newOffset;
    }

    public int getViewHeight(V view) {
        return view.getHeight();
    }

    /**
     * Hook that runs when a fling stops at once; the default does nothing.
     */
    public void onFlingFinished(CoordinatorLayout parent, V layout) {
    }

    public final boolean fling(CoordinatorLayout parent, V layout, int minOffset, int maxOffset, float velocityY) {
        // A fling still in progress is cancelled so that two runnables never drive the offset at
        // the same time.
        if (this.flingRunnable != null) {
            layout.removeCallbacks(this.flingRunnable);
            this.flingRunnable = null;
        }
        if (this.scroller == null) {
            this.scroller = ScrollerCompat.create(layout.getContext());
        }
        // The scroll runs only on the Y axis, starting at the current offset and bounded by
        // minOffset and maxOffset.
        this.scroller.fling(0, getOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
        // If the scroller has movement left, BehaviorSettleRunnable is posted for the next
        // animation frame to carry it on. Otherwise the fling ends at once and the hook is called.
        if (this.scroller.computeScrollOffset()) {
            this.flingRunnable = new BehaviorSettleRunnable(this, parent, layout);
            ViewCompat.postOnAnimation(layout, this.flingRunnable);
            return true;
        }
        onFlingFinished(parent, layout);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V header, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        int action = ev.getAction();
        boolean shouldIntercept = true;
        int y;
        // a move during an ongoing drag is always intercepted
        if (action != MotionEvent.ACTION_MOVE || !this.isDragging) {
            switch (MotionEventCompat.getActionMasked(ev)) {
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture starts undecided; dragging is only set again by a move that
                    // passes the slop.
                    this.isDragging = false;
                    int x = (int) ev.getX();
                    y = (int) ev.getY();
                    // Tracking begins only when the header is draggable and the touch lands inside
                    // it. Otherwise activePointerId keeps its value and the move case below does
                    // nothing.
                    if (canDragView(header) && parent.isPointInChildBounds(header, x, y)) {
                        this.lastMotionY = y;
                        this.activePointerId = ev.getPointerId(0);
                        initVelocityTracker();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.isDragging = false;
                    this.activePointerId = -1;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.activePointerId != -1) {
                        int pointerIndex = ev.findPointerIndex(this.activePointerId);
                        if (pointerIndex != -1) {
                            y = (int) ev.getY(pointerIndex);
                            // Interception begins once the finger has moved more than the slop in
                            // either direction. lastMotionY is reset here so onTouchEvent measures
                            // from this point.
                            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                                this.isDragging = true;
                                this.lastMotionY = y;
                                break;
                            }
                        }
                    }
                    break;
            }
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(ev);
            }
            // Events are stolen from children only once a drag is active; until then they reach
            // the header's children as usual.
            if (!this.isDragging) {
                shouldIntercept = false;
            }
        }
        return shouldIntercept;
    }

    /**
     * Returning false by default keeps both touch methods from tracking a gesture until a subclass
     * returns true.
     */
    public boolean canDragView(V view) {
        return false;
    }
}
