package screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import launch.screen.splash.SplashActivity;
import org.cyvolor.ProductHolder;
import phone.LoopingAnimator;
import phone.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopingAnimator.class)
public class LaunchTest {

    @Before
    public void noDefaultNodeYet() {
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
}
