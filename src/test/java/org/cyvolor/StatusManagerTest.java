package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.widget.circle.CircleLoadingView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusManagerTest {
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
        statusManager.getConnection().refresh();
        settle();
        assertEquals(Arrays.asList(3, 3, 2), statuses);
        assertEquals(2, ring.getStatus());

        ring.performClick();
        assertEquals(1, toggles);
    }

    @Test
    public void failedOrStoppedRingGoesBackToIdle() {
        CircleLoadingView ring = statusManager.getStatusView();
        ring.showConnecting();
        ring.showConnectFailed();
        settle();
        assertEquals(Arrays.asList(3, 3, 1), statuses);

        statuses.clear();
        ring.showConnecting();
        ring.stopConnection();
        settle();
        assertEquals(Arrays.asList(3, 1), statuses);
        assertEquals(0, toggles);
    }
}
