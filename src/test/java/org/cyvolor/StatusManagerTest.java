/*
 * Checks how the CircleLoadingView owned by StatusManager reports statuses to its listener and
 * passes taps to the toggle callback. setUp gives a fresh manager a status collector and a tap
 * counter before each test. settle idles the main looper for 10 seconds so posted and animated
 * work can run out before the assertions. LoopingAnimator is installed as a shadow.
 */
package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.widget.circle.CircleLoadingView;
import phone.LoopingAnimator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LoopingAnimator.class)
public class StatusManagerTest {
    /**
     * Every status the listener reports, in order and including repeats.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private int toggles;
    private StatusManager statusManager;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        statusManager = new StatusManager();
        statusManager.getStatusView().setStatusChangeListener(statuses::add);
        statusManager.setToggleCallback(() -> toggles++);
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void connectedRingReachesListenerAndTapReachesToggle() {
        CircleLoadingView ring = statusManager.getStatusView();
        ring.showConnecting();
        statusManager.getStatusView().showConnectSucceeded();
        settle();
        // Two calls give three callbacks: status 3 twice, then 2, and the ring's own status
        // matches the last one reported.
        assertEquals(Arrays.asList(3, 3, 2), statuses);
        assertEquals(2, ring.getStatus());

        ring.performClick();
        // A click on the ring counts as exactly one toggle, while the status changes above counted
        // none.
        assertEquals(1, toggles);
    }

    @Test
    public void failedOrStoppedRingGoesBackToIdle() {
        CircleLoadingView ring = statusManager.getStatusView();
        ring.showConnecting();
        ring.showConnectFailed();
        settle();
        // A failed connect ends at 1, the same status the manager's untouched ring reports in the
        // test below.
        assertEquals(Arrays.asList(3, 3, 1), statuses);

        statuses.clear();
        ring.showConnecting();
        ring.stopConnection();
        settle();
        // Stopping also ends at 1, but after a single 3 rather than the two seen when a connect
        // succeeds or fails.
        assertEquals(Arrays.asList(3, 1), statuses);
        assertEquals(0, toggles);
    }

    @Test
    public void ringMadeInCodeDrawsAndKeepsItsOwnStatus() {
        CircleLoadingView other = new CircleLoadingView(RuntimeEnvironment.getApplication());
        other.setStatusChangeListener(status -> { });
        other.showConnecting();
        // Measured and laid out at 400 by 400, so draw runs at a real size onto a bitmap of the
        // same size.
        other.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        other.layout(0, 0, 400, 400);
        other.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        assertEquals(3, other.getStatus());
        // The manager's ring still reports 1, so the ring made here kept its status apart from it.
        assertEquals(1, statusManager.getStatusView().getStatus());
    }

    @Test
    public void ringStopsRotatingWhenItsScreenCloses() {
        ShadowChoreographer.setPaused(true); // frames follow the clock
        CircleLoadingView ring = statusManager.getStatusView();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The page view goes into a real activity, so the ring is attached when that screen
        // closes.
        screen.get().setContentView(statusManager.getPageView());
        ring.showConnecting();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Pausing, stopping and destroying the screen comes after 300 ms of rotation; the sweep
        // angle read next must not change over the following 700 ms.
        screen.pause().stop().destroy();

        float angle = CircleLoadingView.getSweepAngle(ring);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(angle, CircleLoadingView.getSweepAngle(ring), 0f);
    }
}
