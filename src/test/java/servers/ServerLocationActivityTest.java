/*
 * Tests the server list screen opened from the main screen's node row. The tests cover picking a
 * node or the default row, refreshing pings with and without a running VPN, how a delay maps to an
 * icon and colour, and how a picked node missing from a later list is saved and restored. openList
 * boots the Phone and clears the cached products and lease, so the list comes from the local node
 * service, then taps dz to open the list. Rows are found by their visible name through phone.find,
 * and results are read from the list activity's shadow.
 */
package servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import org.cyvolor.NodeInfo;
import org.cyvolor.ProductHolder;
import org.cyvolor.ProductManager;
import org.cyvolor.ServerListAdapter;
import org.cyvolor.SettingsStore;
import org.cyvolor.StringConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Vector;

import phone.LoopingAnimator;
import phone.Phone;
import proxy.core.vpn.service.VpnProxyService;
import screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopingAnimator.class)
public class ServerLocationActivityTest {
    /**
     * One phone per test instance; its node service is stopped in the After method.
     */
    private final Phone phone = new Phone();

    /** Boots to the main screen and opens the server list from its node row. */
    @Before
    public void openList() throws Exception {
        VpnProxyService.isRunning = false;
        ProductHolder.currentLease = null;
        ProductHolder.loggedInProduct = ProductHolder.guestProduct = null; // so the list is fetched anew
        phone.boot();
        phone.command("wait 3");
        phone.command("tap dz");
        phone.command("wait 1");
    }

    @After
    public void stop() {
        phone.nodeService.stop();
    }

    private ServerLocationActivity list() {
        return (ServerLocationActivity) phone.top();
    }

    @Test
    public void pickedNodeIsReturnedAndConnected() throws Exception {
        ServerLocationActivity list = list();
        assertEquals(View.GONE, list.findViewById(R.id.server_loading).getVisibility());
        ((View) phone.find("Loopback Two").getParent().getParent()).findViewById(R.id.hl).performClick();
        phone.command("wait 2");

        // The list answers MainActivity with result code 2345 and the chosen name in an extra.
        assertEquals(2345, shadowOf(list).getResultCode());
        assertEquals("Loopback Two", shadowOf(list).getResultIntent().getStringExtra(StringConstants.EXTRA_SERVER_NAME));
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("Loopback Two", ((TextView) phone.find("e1")).getText().toString());
        // Two seconds after the pick, the main screen has leased the chosen node, whose id is "2".
        assertEquals("2", ProductHolder.currentLease.getNodeId());
    }

    @Test
    public void pickedNodeGoneFromTheListIsSavedOnExitAndShownOnReopen() throws Exception {
        ((View) phone.find("Loopback Two").getParent().getParent()).findViewById(R.id.hl).performClick();
        phone.command("wait 1");
        // Waits up to 15 s for the ring to reach status 2, so the app is connected when it closes.
        for (int i = 0; i < 15 && MainActivity.getStatusManager((MainActivity) phone.top()).getStatusView().getStatus() != 2; i++) {
            phone.command("wait 1");
        }
        // Swapping in an empty product list makes the picked node missing from the list the app
        // holds.
        ProductManager.getInstance().setProducts(new Vector()); // a node list without it comes in
        for (int i = 0; i < 3 && phone.top() != null; i++) {
            phone.command("back"); // the rating dialog, then back twice: the app closes while connected
        }
        // The session is saved as the name, "&", then the detail, here the name again, and with no
        // matching node the icon URL is empty.
        assertEquals("Loopback Two&Loopback Two", SettingsStore.getInstance().getSessionId());
        assertEquals("", SettingsStore.getInstance().getNodeIconUrl());

        SettingsStore.getInstance().setSessionId("Loopback Two&"); // a session saved without a detail
        phone.command("launch");
        phone.command("wait 3");
        // On relaunch the saved name shows in e1, and the empty part after "&" leaves e8 blank.
        assertEquals("Loopback Two", ((TextView) phone.find("e1")).getText().toString());
        assertEquals("", ((TextView) phone.find("e8")).getText().toString());
    }

    @Test
    public void refreshShowsTheSpinnerRunningUntilThePingsAreIn() throws Exception {
        list().findViewById(R.id.server_refresh).performClick(); // not connected: refreshes at once
        list().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertTrue(ServerLocationActivity.getLoadingAnimation(list()).isRunning());
        // Three seconds are enough for the pings to come back, at which point the spinner stops.
        phone.command("wait 3");
        assertFalse(ServerLocationActivity.getLoadingAnimation(list()).isRunning());
    }

    @Test
    public void defaultRowReturnsDefaultName() throws Exception {
        ServerLocationActivity list = list();
        phone.command("tap server_default");

        assertEquals(2345, shadowOf(list).getResultCode());
        assertEquals("Fastest server", shadowOf(list).getResultIntent().getStringExtra(StringConstants.EXTRA_SERVER_NAME));
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void refreshWhileConnectedAsksFirst() throws Exception {
        // With the running flag set, refresh asks first: hs cancels and leaves the 5000 delay as
        // it was, while ht re-pings and overwrites it.
        VpnProxyService.isRunning = true;
        NodeInfo node = ProductManager.getInstance().getProducts().get(0);
        node.setDelay(5000);
        phone.command("tap server_refresh");
        phone.command("tap hs"); // cancel
        phone.command("wait 2");
        assertEquals(5000, node.getDelay());

        phone.command("tap server_refresh");
        phone.command("tap ht"); // refresh
        phone.command("wait 2");
        assertTrue(node.getDelay() != 5000);
        assertEquals(View.GONE, list().findViewById(R.id.server_loading).getVisibility());
    }

    @Test
    public void pingTiersByThreshold() {
        ServerListAdapter adapter = ServerLocationActivity.getAdapter(list());
        RecyclerView parent = list().findViewById(R.id.server_list);
        NodeInfo node = ProductManager.getInstance().getProducts().get(0);
        // Each pair of cases sits on a boundary: 118 and 119 straddle the first tier change, 358
        // and 359 the second.
        int[][] cases = { // delay, icon, colour
                {118, R.drawable.fn, R.color.j3}, {119, R.drawable.fo, R.color.j4},
                {358, R.drawable.fo, R.color.j4}, {359, R.drawable.fp, R.color.j5}};
        for (int[] c : cases) {
            node.setDelay(c[0]);
            // Binding position 1 shows products index 0, the node whose delay was just set.
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 1);
            adapter.bindViewHolder(row, 1);
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ho).getVisibility());
            assertEquals(c[1], shadowOf(((ImageView) row.itemView.findViewById(R.id.hp)).getDrawable()).getCreatedFromResId());
            assertEquals(ContextCompat.getColor(list(), c[2]), ((TextView) row.itemView.findViewById(R.id.hq)).getCurrentTextColor());
        }
        // A delay of 0 hides the ho view entirely instead of picking a tier.
        node.setDelay(0);
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 1);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ho).getVisibility());
    }
}
