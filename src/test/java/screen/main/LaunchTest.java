/*
 * Checks the launch path from the splash to the main screen in two ways: through the simulated
 * Phone, and through a SplashActivity driven directly by an ActivityController. The first test
 * reads the main screen's default labels once the splash has handed over. The second sends the
 * splash to the background before its 2 s delay is over and expects MainActivity to start only
 * after the splash is resumed. Each test stops its node service at the end.
 */
package screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import launch.screen.splash.SplashActivity;
import nodeservice.NodeService;
import org.cyvolor.ProductHolder;
import phone.LoopingAnimator;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopingAnimator.class)
public class LaunchTest {

    @Before
    public void noDefaultNodeYet() {
        // Both cached products are cleared so that the app has to fetch the node list at launch,
        // which the node/list count then confirms.
        ProductHolder.loggedInProduct = null;
        ProductHolder.guestProduct = null;
    }

    @Test
    public void launcherShowsSplashThenMainScreenIdle() throws Exception {
        Phone phone = new Phone();
        phone.boot();
        assertTrue(phone.top() instanceof SplashActivity);

        phone.command("wait 3");

        assertTrue(phone.nodeService.calls("node/list") > 0);
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("Not connected", ((TextView) phone.top().findViewById(R.id.e7)).getText().toString());
        assertEquals("Fastest server", ((TextView) phone.top().findViewById(R.id.e1)).getText().toString());
        phone.nodeService.stop();
    }

    @Test
    public void splashLeftBeforeTwoSecondsOpensMainOnlyOnceShownAgain() throws Exception {
        NodeService nodeService = new NodeService(NodeService.DEFAULT_DATA);
        // start(0) returns the ephemeral port it bound, and the property points the app at that
        // local node service.
        System.setProperty("nodeservice.url", "http://127.0.0.1:" + nodeService.start(0));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pausing and stopping one second into the splash mimics pressing home.
        splash.pause().stop(); // home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds carry the clock past the 2 s mark while the splash is stopped, yet it
        // has started nothing.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        splash.restart().resume(); // back to the app
        // Once the splash is resumed, two seconds are enough for its deferred start of
        // MainActivity to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        nodeService.stop();
    }
}
