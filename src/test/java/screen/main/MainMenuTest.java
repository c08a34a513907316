/*
 * Drives the main screen's side menu, dialogs, back handling, ad requests and reported events
 * through the Phone, whose commands tap views by id name, press back, wait in simulated seconds
 * and relaunch. Each test boots a fresh phone through boot(), which keeps every phone so tearDown
 * can stop all their node services, including the two booted in one test. setUp resets the static
 * state shared with other tests: the event list, the no-network flag, the running flag and the
 * current lease. Dialogs are checked either through the fragment manager by tag or through
 * ShadowDialog's list of shown dialogs, filtered by type and visibility.
 */
package screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.vpn.free.swift.connect.R;

import org.cyvolor.EventReporter;
import org.cyvolor.NoNetDialog;
import org.cyvolor.PrefsHelper;
import org.cyvolor.ProductHolder;
import org.cyvolor.ResizableDialog;
import org.cyvolor.SettingsStore;
import org.cyvolor.StringConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.feedback.FeedbackActivity;
import app.ui.ListDetailActivity;
import app.ui.topbar.TopBarActivity;
import phone.LoopingAnimator;
import phone.Phone;
import premium.ui.vip.upgrade.UpgradeToVipActivity;
import proxy.core.vpn.service.VpnProxyService;

// Side menu, promo dialog, no-network dialog, back to exit, interstitials and events on the main screen.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopingAnimator.class)
public class MainMenuTest {
    /**
     * A test may boot more than once, so every phone is kept until tearDown stops its node
     * service.
     */
    private final List<Phone> phones = new ArrayList<>();
    private Phone phone;

    @Before
    public void setUp() {
        EventReporter.EVENTS.clear();
        NoNetDialog.visible = false;
        VpnProxyService.isRunning = false;
        ProductHolder.currentLease = null; // leased from an earlier test's node stand-in
    }

    @After
    public void tearDown() {
        for (Phone p : phones) p.nodeService.stop();
    }

    private MainActivity boot() throws Exception {
        phone = new Phone();
        phone.boot();
        phones.add(phone);
        // Three seconds let the splash hand over to MainActivity before the top activity is cast.
        phone.command("wait 3");
        return (MainActivity) phone.top();
    }

    /** Taps the view and gives back what it started (the phone forgets starts once it settles). */
    private Intent tapOpens(String name) throws Exception {
        phone.find(name).performClick();
        // Taken from the application's shadow, so the start is seen whichever activity or context
        // issued it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        phone.command("screen");
        return started;
    }

    private void tapRing(MainActivity main) throws Exception {
        MainActivity.getStatusManager(main).getStatusView().performClick();
        phone.command("screen");
    }

    private void waitForStatus(MainActivity main, int status) throws Exception {
        // Up to 20 one-second waits; if the status never arrives, the assertion after the loop
        // fails with the last value seen.
        for (int i = 0; i < 20 && MainActivity.getStatusManager(main).getStatusView().getStatus() != status; i++) {
            phone.command("wait 1");
        }
        assertEquals(status, MainActivity.getStatusManager(main).getStatusView().getStatus());
    }

    private static List<Dialog> shown(Class<?> type) {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ShadowDialog's list keeps dialogs that were shown earlier, including dismissed ones
            // and repeats, so only dialogs still showing and of the given type are kept, each
            // once.
            if (d.isShowing() && type.isInstance(d) && !open.contains(d)) open.add(d);
        }
        return open;
    }

    private static boolean infoDialogShown(MainActivity main) {
        return main.getFragmentManager().findFragmentByTag(StringConstants.DIALOG_TAG_INFO) != null;
    }

    private static boolean noNetDialogShown(MainActivity main) {
        return main.getFragmentManager().findFragmentByTag(StringConstants.DIALOG_TAG_NO_NETWORK) != null;
    }

    @Test
    public void sideMenuOpensAndClosesAndItsRowsOpenTheirScreens() throws Exception {
        MainActivity main = boot();
        // Tapping hv toggles the drawer, and one simulated second lets it settle before
        // isDrawerOpen is checked.
        DrawerLayout drawer = main.findViewById(R.id.dy);
        phone.command("tap hv");
        phone.command("wait 1");
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        Intent share = tapOpens("ee");
        // The share row wraps its send intent in a chooser, and the text inside is string dt
        // followed by the package name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(main.getString(R.string.dt) + main.getPackageName(),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = tapOpens("ef");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(main.getString(R.string.e9), rate.getDataString());

        // Rows ei and eh each open their own screen, and back returns to MainActivity every time.
        phone.command("tap ei");
        assertTrue(phone.top() instanceof TopBarActivity);
        phone.command("back");
        phone.command("tap eh");
        assertTrue(phone.top() instanceof ListDetailActivity);
        phone.command("back");
        assertTrue(phone.top() instanceof MainActivity);

        phone.command("tap hv");
        phone.command("wait 1");
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void accountRowAndProIconShowInfoDialogWithoutRegionElseUpgradeScreen() throws Exception {
        MainActivity main = boot();
        // The ed view starts visible; tapping the account row ec hides it and turns ads off.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ed).getVisibility());
        phone.command("tap hv");
        phone.command("wait 1");

        phone.command("tap ec");
        assertFalse(SettingsStore.getInstance().isAdsEnabled());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ed).getVisibility());
        // With no region stored, both the account row and the pro icon hy show the info dialog,
        // which gt dismisses.
        assertTrue(infoDialogShown(main));
        phone.command("tap gt");
        assertFalse(infoDialogShown(main));
        phone.command("tap hy");
        assertTrue(infoDialogShown(main));
        phone.command("tap gt");

        // Once a region is stored, hy and ec both open the upgrade screen instead of the dialog.
        PrefsHelper.put(StringConstants.regionKey, "US");
        phone.command("tap hy");
        assertTrue(phone.top() instanceof UpgradeToVipActivity);
        phone.command("back");
        phone.command("tap ec");
        assertTrue(phone.top() instanceof UpgradeToVipActivity);
    }

    @Test
    public void promoDialogOnConnectAcceptOpensStoreOpenGoesToFeedbackCloseDismisses() throws Exception {
        MainActivity main = boot();
        tapRing(main);
        waitForStatus(main, 2);
        // On this first connect after boot, reaching status 2 brings up exactly one promo dialog.
        assertEquals(1, shown(ResizableDialog.class).size());

        Intent store = tapOpens("g5");
        // Accepting with g5 opens the store page for this package, turns the notifications setting
        // on and closes the dialog.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(SettingsStore.getInstance().isNotificationsEnabled());
        assertTrue(shown(ResizableDialog.class).isEmpty());

        phone.command("tap hv");
        phone.command("wait 1");
        // The eg menu row reopens the promo dialog; g6 only closes it, while g4 closes it and
        // opens the feedback screen.
        phone.command("tap eg");
        assertEquals(1, shown(ResizableDialog.class).size());
        phone.command("tap g6");
        assertTrue(shown(ResizableDialog.class).isEmpty());
        phone.command("tap eg");
        phone.command("tap g4");
        assertTrue(shown(ResizableDialog.class).isEmpty());
        assertTrue(phone.top() instanceof FeedbackActivity);
    }

    @Test
    public void promoDialogShowsFrom25FullHoursSinceLastCheckUnlessAccepted() throws Exception {
        MainActivity main = boot();
        long hour = 3600000L;
        // The three cases are one minute short of 25 hours, exactly 25 hours, and 25 hours after
        // an accept; only the middle case shows the dialog.
        long[] sinceLastCheck = {24 * hour + 59 * 60000L, 25 * hour, 25 * hour};
        boolean[] accepted = {false, false, true};
        boolean[] shows = {false, true, false};
        for (int i = 0; i < shows.length; i++) {
            SettingsStore.getInstance().setNotificationsEnabled(accepted[i]);
            // The last check time is stored as a decimal string of epoch milliseconds, so it is
            // set that far back from now.
            SettingsStore.getInstance().setLastSyncTime("" + (System.currentTimeMillis() - sinceLastCheck[i]));
            tapRing(main);
            waitForStatus(main, 2);
            assertEquals("case " + i, shows[i], !shown(ResizableDialog.class).isEmpty());
            // Closing the dialog keeps it from covering the ring before the stop tap below.
            if (shows[i]) phone.command("tap g6");
            tapRing(main); // VIP: stops at once
            waitForStatus(main, 1);
        }
    }

    @Test
    public void noNetworkDialogShowsOnceOnResumeAndConnectAndOpensSettings() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before boot so the very first onResume already finds no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = boot();
        assertTrue(noNetDialogShown(main));
        phone.command("tap hv");
        phone.command("wait 1");
        phone.command("tap ei");
        phone.command("back"); // resumed again: not stacked
        // One dialog in all after the activity resumed again confirms that a second dialog was not
        // stacked on the first.
        assertEquals(1, shown(Dialog.class).size());

        // gr opens the Wi-Fi settings screen and closes the dialog; gs later opens data roaming
        // settings in the same way.
        assertEquals("android.settings.WIFI_SETTINGS", tapOpens("gr").getAction());
        assertFalse(noNetDialogShown(main));
        tapRing(main);
        assertTrue(noNetDialogShown(main));
        // Tapping the ring while offline shows the dialog again and also reports a connect result
        // of 2.
        assertTrue(EventReporter.EVENTS.contains(StringConstants.EVENT_CONNECT_RESULT + " 2"));
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", tapOpens("gs").getAction());
        assertFalse(noNetDialogShown(main));
        tapRing(main);
        // gk closes the dialog without opening any settings screen, leaving no dialog showing.
        phone.command("tap gk");
        assertFalse(noNetDialogShown(main));
        assertTrue(shown(Dialog.class).isEmpty());
    }

    @Test
    public void backOnceShowsToastTwiceWithin3sLeavesStoppingAConnectingRing() throws Exception {
        MainActivity main = boot();
        phone.command("back");
        // The first back only shows the df toast; after 3.5 s the next back counts as a first
        // press again, so a second toast appears and the screen stays.
        assertEquals(main.getString(R.string.df), ShadowToast.getTextOfLatestToast());
        phone.command("wait 3.5");
        phone.command("back");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(phone.top() instanceof MainActivity);

        tapRing(main);
        // Status 3 is the ring's state right after a tap, before the connect completes.
        assertEquals(3, MainActivity.getStatusManager(main).getStatusView().getStatus());
        // This back follows the earlier toast within 3 s, since tapRing waits no simulated time,
        // so the app closes, the ring falls back to 1 and no VPN runs.
        phone.command("back");
        assertNull(phone.top());
        assertEquals(1, MainActivity.getStatusManager(main).getStatusView().getStatus());
        assertFalse(VpnProxyService.isRunning);
        assertTrue(SettingsStore.getInstance().isDebugMode());
        phone.command("network off");
        phone.command("wait 3"); // the closed screen's retry run tries nothing more
        // No connect result of 2, even with the network off, shows that no retry got as far as the
        // offline check.
        assertFalse(EventReporter.EVENTS.contains(StringConstants.EVENT_CONNECT_RESULT + " 2"));
    }

    @Test
    public void interstitialsRequestedAtLaunchButNotOnFirstRunAndOnConnectAndFailWithNoFill() throws Exception {
        boot(); // first run
        assertFalse(EventReporter.EVENTS.toString().contains(StringConstants.AD_PLACEMENT_LAUNCH));
        // Two backs close the app, so the next boot is no longer the first run.
        phone.command("back");
        phone.command("back");

        MainActivity main = boot();
        // Event names are built by joining constants, a prefix, the placement and a suffix, and
        // compared as whole strings.
        String launch = StringConstants.decodedString134 + StringConstants.AD_PLACEMENT_LAUNCH;
        assertTrue(EventReporter.EVENTS.contains(launch + StringConstants.decodedString139));
        assertTrue(EventReporter.EVENTS.contains(launch + StringConstants.decodedString137));
        tapRing(main);
        String connected = StringConstants.decodedString134 + StringConstants.AD_PLACEMENT_CONNECTED;
        // Waits up to 20 s for the second event of the connected placement, since the ad request
        // follows the connect.
        for (int i = 0; i < 20 && !EventReporter.EVENTS.contains(connected + StringConstants.decodedString137); i++) {
            phone.command("wait 1");
        }
        assertTrue(EventReporter.EVENTS.contains(connected + StringConstants.decodedString139));
        assertTrue(EventReporter.EVENTS.contains(connected + StringConstants.decodedString137));
    }

    @Test
    public void eventsReachTheTracker() throws Exception {
        boot();
        phone.command("tap hy");
        // The first event comes from the main screen resuming, and the last two come from the hy
        // tap: a pro click with value 1, then the info dialog action.
        assertEquals(StringConstants.EVENT_MAIN_RESUME, EventReporter.EVENTS.get(0));
        assertEquals(StringConstants.EVENT_PRO_CLICK + " 1", EventReporter.EVENTS.get(EventReporter.EVENTS.size() - 2));
        assertEquals(StringConstants.infoDialogAction, EventReporter.EVENTS.get(EventReporter.EVENTS.size() - 1));
    }
}
