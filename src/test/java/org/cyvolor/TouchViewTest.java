/*
 * Checks that TouchView calls its ripple listener once per short tap, only after the ripple has
 * run, and not for a press held a second before release. Touches are dispatched straight to the
 * view, and the main looper is idled to move time forward.
 */
package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.widget.touch.TouchView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchViewTest {
    private final List<TouchView> completed = new ArrayList<>();
    private final TouchView view = new TouchView(RuntimeEnvironment.getApplication());

    private void touch(int action, long downTime) {
        // The event time is the current uptime, while downTime marks when the press began, so an
        // UP that reuses downTime a second later ends a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 50, 50, 0));
    }

    private void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void callsBackOncePerCompletedTapButNotForLongPress() {
        view.setOnRippleCompleteListener(completed::add);
        for (int tap = 1; tap <= 2; tap++) {
            long down = SystemClock.uptimeMillis();
            touch(MotionEvent.ACTION_DOWN, down);
            touch(MotionEvent.ACTION_UP, down);
            waitMs(100);
            // After 100 ms this tap's callback has not arrived yet, so the listener fires when the
            // ripple ends rather than on release.
            assertEquals(tap - 1, completed.size());
            waitMs(1000);
            assertEquals(tap, completed.size());
            assertEquals(view, completed.get(tap - 1));
        }

        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down);
        // Held 1000 ms before release; no third callback may follow.
        waitMs(1000);
        touch(MotionEvent.ACTION_UP, down);
        waitMs(1000);
        assertEquals(2, completed.size());
    }
}
