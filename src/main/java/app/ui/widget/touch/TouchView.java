/*
 * Draws a gray circle that grows from a touch point and fades out over RIPPLE_DURATION, then tells
 * the listener. A tap's up, handleLongPress and performClick all go through startRipple, which
 * records the centre and radius and posts completeRunnable. draw paints the current frame and
 * posts frameRunnable, so frames keep coming until completeRipple clears rippleRunning.
 * setLongPressActive marks a ripple so that completeRipple skips the listener once and then clears
 * the mark.
 */
package app.ui.widget.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.cyvolor.InvalidateRunnable;
import org.cyvolor.LongPressListener;
import org.cyvolor.RippleCompleteListener;

/**
 * A row that draws a ripple spreading from where it was tapped. While it spreads each drawn frame
 * asks for the next (InvalidateRunnable); when it has run its course, the RippleCompleteListener hears of
 * the tap. A long press shows the ripple too but does not count as a tap. performClick taps the
 * middle of the row.
 */
public class TouchView extends RelativeLayout {
    /**
     * With 10 ms between frame requests, a 400 ms ripple draws at most about 40 frames.
     */
    private static final int FRAME_DELAY = 10;
    private static final int RIPPLE_DURATION = 400;

    private final Paint ripplePaint = new Paint();
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    private final Runnable frameRunnable = new InvalidateRunnable(this);
    private final Runnable completeRunnable = this::completeRipple;
    private GestureDetector gestureDetector;
    private RippleCompleteListener rippleCompleteListener;
    /**
     * Boxed, so setLongPressActive must not be given null, because completeRipple unboxes it.
     */
    private Boolean longPressActive = false;
    private boolean rippleRunning;
    private long rippleStart;
    private float rippleX;
    private float rippleY;
    private float maxRadius;

    public TouchView(Context context) {
        super(context);
        init(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A ViewGroup skips its own drawing by default; without this the draw override would not
        // paint the ripple.
        setWillNotDraw(false);
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setColor(0xFF9E9E9E);
        gestureDetector = new GestureDetector(context, new LongPressListener(this));
    }

    public void setOnRippleCompleteListener(RippleCompleteListener listener) {
        rippleCompleteListener = listener;
    }

    public static void setLongPressActive(TouchView view, Boolean active) {
        view.longPressActive = active;
    }

    public void handleLongPress(MotionEvent event) {
        startRipple(event.getX(), event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector answers true for the up of a tap.
        if (gestureDetector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
            startRipple(event.getX(), event.getY());
        }
        // Always consuming the event keeps the gesture's down claimed, so the later up reaches
        // this view and its detector.
        return true;
    }

    @Override
    public boolean performClick() {
        startRipple(getWidth() / 2.0F, getHeight() / 2.0F);
        return super.performClick();
    }

    private void startRipple(float x, float y) {
        // Starts that arrive while a ripple runs are dropped, so only one completeRunnable is
        // pending and the listener hears once per ripple.
        if (rippleRunning) {
            return;
        }
        rippleRunning = true;
        rippleStart = SystemClock.uptimeMillis();
        rippleX = x;
        rippleY = y;
        // Distance to the farthest corner: tapping a 200x100 view at (50, 20) gives hypot(150, 80)
        // = 170, so the full circle covers the corner at (200, 100).
        maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        invalidate();
        frameHandler.postDelayed(completeRunnable, RIPPLE_DURATION);
    }

    private void completeRipple() {
        rippleRunning = false;
        invalidate();
        if (!longPressActive && rippleCompleteListener != null) {
            rippleCompleteListener.onRippleComplete(this);
        }
        longPressActive = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!rippleRunning) {
            return;
        }
        // At 100 ms in, fraction is 0.25, which gives alpha 67 of 90 and a quarter of maxRadius;
        // the cap at 1 keeps late frames at maxRadius with alpha 0.
        float fraction = Math.min(1.0F, (float) (SystemClock.uptimeMillis() - rippleStart) / RIPPLE_DURATION);
        ripplePaint.setAlpha((int) (90 * (1.0F - fraction)));
        canvas.drawCircle(rippleX, rippleY, maxRadius * fraction, ripplePaint);
        // The early return above, taken before this post, is what ends the frame loop once
        // rippleRunning is false.
        frameHandler.postDelayed(frameRunnable, FRAME_DELAY);
    }
}
