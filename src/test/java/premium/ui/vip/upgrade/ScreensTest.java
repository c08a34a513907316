/*
 * Drives whole screens of the app through Phone, which boots it, waits, taps views by id name or
 * shown text, types and goes back. The tests then check the top activity, view visibilities and
 * the events EventReporter recorded. Store payment is switched with the static
 * IInAppBillingService.setPaid, which is reset around each test while EVENTS is cleared before it,
 * and any node service the phone started is stopped afterwards. The web page test serves a page
 * from a local HttpServer and passes the outcome to the WebView client by hand.
 */
package premium.ui.vip.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.sun.net.httpserver.HttpServer;
import com.vpn.free.swift.connect.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;

import app.feedback.FeedbackActivity;
import app.ui.ListDetailActivity;
import app.ui.topbar.TopBarActivity;
import org.cyvolor.EventReporter;
import org.cyvolor.PrefsHelper;
import org.cyvolor.StringConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import phone.LoopingAnimator;
import phone.Phone;
import screen.main.MainActivity;
import web.WebPageActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopingAnimator.class)
public class ScreensTest {
    private final Phone phone = new Phone();

    @Before
    public void unpaid() {
        IInAppBillingService.setPaid(false);
        EventReporter.EVENTS.clear();
    }

    @After
    public void stop() {
        IInAppBillingService.setPaid(false);
        // The null check covers tests that never started a node service, such as the web page
        // test.
        if (phone.nodeService != null) phone.nodeService.stop();
    }

    private boolean shown(String name) {
        return phone.find(name).getVisibility() == View.VISIBLE;
    }

    @Test
    public void upgradePurchaseFailsUnpaidAndSucceedsOnlyWhenTheStorePays() throws Exception {
        phone.boot();
        phone.command("wait 3");
        // The region is stored before the upgrade screen opens, and the f6 text must then include
        // it.
        PrefsHelper.put(StringConstants.regionKey, "us");
        phone.command("tap hy");
        assertTrue(phone.top() instanceof UpgradeToVipActivity);
        assertTrue(shown("fc"));
        assertTrue(((TextView) phone.find("f6")).getText().toString().contains("us"));

        // With setPaid false from setUp, the f5 purchase is reported as failed right away, with no
        // success event.
        phone.command("tap f5");
        assertTrue(EventReporter.EVENTS.contains(StringConstants.vipPurchaseFailedLevel1));
        assertFalse(EventReporter.EVENTS.contains(StringConstants.vipPurchaseSucceededLevel1));

        IInAppBillingService.setPaid(true);
        Activity upgrade = phone.top();
        phone.find("f7").performClick(); // the store's buy screen is no activity: its answer is its intent
        // The buy intent is taken from the record of the activity started for result and handed
        // back as its own result data with RESULT_OK.
        Intent buy = shadowOf(upgrade).getNextStartedActivityForResult().intent;
        shadowOf(upgrade).receiveResult(buy, Activity.RESULT_OK, buy);
        assertTrue(EventReporter.EVENTS.contains(StringConstants.vipPurchaseSucceededLevel3));

        phone.command("tap f1");
        assertTrue(phone.top() instanceof ListDetailActivity);
        // The gb row must show the first entry of string array e.
        assertEquals(phone.top().getResources().getStringArray(R.array.e)[0], ((TextView) phone.find("gb")).getText().toString());
        phone.command("back");
        phone.command("tap dv");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void faqRowsToggleAndFeedbackIsSentOnlyWithText() throws Exception {
        phone.boot();
        phone.command("wait 3");
        phone.command("tap hv"); // the side menu
        phone.command("wait 1");
        phone.command("tap eh");
        assertTrue(phone.top() instanceof ListDetailActivity);
        String question = phone.top().getResources().getStringArray(R.array.c)[0];
        // The gd detail is looked up inside the row that holds the question text, so the
        // visibility checks follow that one row.
        View detail = ((View) phone.find(question).getParent()).findViewById(R.id.gd);
        phone.command("tap " + question);
        assertEquals(View.VISIBLE, detail.getVisibility());
        phone.command("tap " + question);
        assertEquals(View.GONE, detail.getVisibility());

        phone.command("tap hz");
        assertTrue(phone.top() instanceof FeedbackActivity);
        ((EditText) phone.find("feedback_input")).setText("   ");
        phone.command("tap feedback_send");
        assertTrue(phone.top() instanceof FeedbackActivity);
        assertFalse(EventReporter.EVENTS.toString().contains(FeedbackActivity.EVENT_FEEDBACK_SEND));
        phone.command("type feedback_input slow at night");
        phone.command("tap feedback_send");
        // A real send logs the event name, a space and the text, then closes the screen, leaving
        // ListDetailActivity on top.
        assertTrue(EventReporter.EVENTS.contains(FeedbackActivity.EVENT_FEEDBACK_SEND + " slow at night"));
        assertTrue(phone.top() instanceof ListDetailActivity);

        phone.command("tap hv");
        phone.command("tap ei"); // the side menu is still open
        assertTrue(phone.top() instanceof TopBarActivity);
        phone.command("tap dv");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void webPageShowsThePageOrTheErrorView() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/help", exchange -> {
            // The declared length of 2 matches the two bytes written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        String page = "http://127.0.0.1:" + server.getAddress().getPort() + "/help";
        try {
            WebPageActivity shown = open(page);
            assertEquals(View.VISIBLE, shown.findViewById(R.id.web_view).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.web_progress).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.web_error).getVisibility());
            WebView web = shown.findViewById(R.id.web_view);
            // A failed request that is not for the main frame, passed with a null error, must
            // leave the page shown and the error view hidden.
            shadowOf(web).getWebViewClient().onReceivedError(web, request(page + "/logo.png", false), null); // an image fails
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.web_error).getVisibility());
        } finally {
            server.stop(0);
        }
        WebPageActivity failed = open(page); // nothing listens there any more
        // The main-frame error that open reports swaps the page for the error view.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.web_error).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.web_view).getVisibility());
    }

    /** Starts the page screen and loads its page as the WebView would, through the client it set. */
    private static WebPageActivity open(String url) {
        Intent intent = new Intent().putExtra(WebPageActivity.EXTRA_URL, url);
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The screen must have asked its WebView for exactly this url.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Reading the stream decides the outcome: any IOException is reported to the client as a
        // main-frame ERROR_CONNECT, otherwise onPageFinished is called.
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        } catch (IOException e) {
            client.onReceivedError(web, request(url, true), new WebResourceError() {
                public int getErrorCode() {
                    return WebViewClient.ERROR_CONNECT;
                }

                public CharSequence getDescription() {
                    return e.toString();
                }
            });
            return activity;
        }
        client.onPageFinished(web, url);
        return activity;
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // The dynamic proxy answers only getUrl and isForMainFrame, and any other method returns
        // null.
        return (WebResourceRequest) Proxy.newProxyInstance(ScreensTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : m.getName().equals("isForMainFrame") ? mainFrame : null);
    }
}
