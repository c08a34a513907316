// The phone stand-in: runs the app under Robolectric as a phone does. It lets Robolectric create the
// application from the manifest, launches the launcher activity the manifest names, starts and stops
// the services the app starts, keeps the activity stack (results go back to the requester), answers
// the VPN consent as a user who agrees, and reads commands from standard input, printing the screen
// after each: screen | tap <id-name or text> | type <id-name> <text> | back | wait <seconds> | shot <file.png>
// | network off|on (airplane mode) | launch (the app's icon on the home screen; with the app open, home
// and then the icon, which brings the open activities forward as they were)
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import nodeservice.NodeService;
import org.cyvolor.EventReporter;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LoopingAnimator.class)
public class Phone {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the stack and the request it was started with. */
    static class Entry {
        ActivityController<? extends Activity> ctrl;
        Intent intent;
        int requestCode;
        boolean stopped;
    }

    private final List<Entry> stack = new ArrayList<>(); // top at the end
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private int startId, toastsSeen, eventsSeen;
    private NetworkInfo network; // the phone's network, kept while airplane mode is on

    /** The node-service stand-in the app is pointed at. */
    public NodeService nodeService;

    /** Starts the node-service stand-in, points the app at it and opens the launcher activity. */
    public void boot() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so looping animations run as time passes
        app = RuntimeEnvironment.getApplication();
        nodeService = new NodeService(NodeService.DEFAULT_DATA);
        System.setProperty("nodeservice.url", "http://127.0.0.1:" + nodeService.start(0));
        launch();
    }

    /**
     * The app's icon on the home screen: opens the launcher activity that the manifest names, or, with an
     * activity of the app open, is the home button and then the icon, bringing the stack forward as it was.
     */
    private void launch() throws Exception {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).ctrl.pause().stop().restart().resume(); // home: paused and stopped; icon: shown again
            settle();
            return;
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        open(launch, -1);
        settle();
    }

    @Test
    public void play() throws Exception {
        boot();
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                command(line);
            } catch (Throwable t) { // a command the phone cannot do in one line, the app's failures in full
                if (t.getStackTrace().length > 0 && t.getStackTrace()[0].getClassName().startsWith("phone.")) System.out.println(t);
                else t.printStackTrace(System.out);
            }
            printScreen();
        }
        nodeService.stop();
    }

    /** Does one command as the user gives it, then lets the app and the phone settle. */
    public void command(String line) throws Exception {
        command(line.trim().split("\\s+", 2));
        settle();
    }

    private void command(String[] c) throws Exception {
        switch (c[0]) {
            case "screen":
                break;
            case "tap":
                tap(find(c[1])); // the rest of the line: an id name or a text with spaces
                break;
            case "type":
                String[] idAndText = c[1].split("\\s+", 2);
                ((EditText) find(idAndText[0])).setText(idAndText.length > 1 ? idAndText[1] : "");
                break;
            case "back":
                Dialog dialog = topDialog();
                if (dialog != null) dialog.onBackPressed();
                else if (top() != null) top().onBackPressed();
                break;
            case "wait":
                long ms = (long) (Double.parseDouble(c[1]) * 1000);
                long step = Math.max(100, ms / 100); // short waits run in real time, long ones in 100 steps
                for (long done = 0; done < ms; done += step) {
                    Thread.sleep(100); // background threads (HTTP, ping) run meanwhile
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms - done)));
                    settle();
                    frame();
                }
                break;
            case "shot":
                shot(new File(c[1]));
                break;
            case "network": // off: airplane mode, no active network; on: the network is back
                ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
                if (network == null) network = cm.getActiveNetworkInfo();
                shadowOf(cm).setActiveNetworkInfo(c[1].equals("off") ? null : network);
                break;
            case "launch":
                launch();
                break;
            default:
                System.out.println("commands: screen | tap <id-name or text> | type <id-name> <text> | back | wait <seconds> | shot <file.png>"
                        + " | network off|on | launch");
        }
    }

    // ---- the phone's part: services, activities, results, consent ----

    /** Runs the main looper and follows what the app started, stopped or finished until nothing is left. */
    private void settle() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); // a frame passes, as on a device
            busy = false;
            for (Intent i; (i = shadowApp.getNextStartedService()) != null; busy = true) startService(i);
            for (Intent i; (i = shadowApp.getNextStoppedService()) != null; busy = true) stopService(i.getComponent());
            for (Map.Entry<ComponentName, ServiceController<? extends Service>> s : new ArrayList<>(services.entrySet())) {
                if (shadowOf(s.getValue().get()).isStoppedBySelf()) {
                    stopService(s.getKey());
                    busy = true;
                }
            }
            for (ShadowActivity.IntentForResult r; (r = shadowApp.getNextStartedActivityForResult()) != null; busy = true) {
                open(r.intent, r.requestCode);
            }
            shadowApp.clearNextStartedActivities(); // the same starts, kept in a second list
            busy |= popFinished();
        }
    }

    private ComponentName ownComponent(Intent intent, boolean activity) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo r = activity ? app.getPackageManager().resolveActivity(intent, 0) : app.getPackageManager().resolveService(intent, 0);
            if (r != null) c = activity ? new ComponentName(r.activityInfo.packageName, r.activityInfo.name)
                    : new ComponentName(r.serviceInfo.packageName, r.serviceInfo.name);
        }
        return c != null && c.getPackageName().equals(app.getPackageName()) ? c : null;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        ComponentName c = ownComponent(intent, false);
        if (c == null) {
            System.out.println("opened: " + intent);
            return;
        }
        ServiceController<? extends Service> s = services.get(c);
        if (s == null) {
            s = Robolectric.buildService((Class<? extends Service>) Class.forName(c.getClassName()), intent).create();
            services.put(c, s);
        }
        s.withIntent(intent).startCommand(0, ++startId);
    }

    private void stopService(ComponentName c) {
        ServiceController<? extends Service> s = c == null ? null : services.remove(c);
        if (s != null) s.destroy();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Intent consent = VpnService.prepare(app);
        if (consent != null && consent.filterEquals(intent) && top != null) {
            System.out.println("VPN consent: the user agrees");
            ShadowVpnService.setPrepareResult(null); // consent given: prepare() answers null from now on
            shadowOf(top.ctrl.get()).receiveResult(intent, Activity.RESULT_OK, null);
            return;
        }
        ComponentName c = ownComponent(intent, true);
        if (c == null) {
            System.out.println("opened: " + intent);
            return;
        }
        if (top != null && !top.stopped) top.ctrl.pause();
        Entry e = new Entry();
        e.intent = intent;
        e.requestCode = requestCode;
        e.ctrl = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(c.getClassName()), new Intent(intent)).setup();
        stack.add(e);
        if (top != null && !top.stopped) {
            top.ctrl.stop();
            top.stopped = true;
        }
    }

    /** Destroys finished activities, hands their results to the activity below, resumes the new top. */
    private boolean popFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.ctrl.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!e.stopped) e.ctrl.pause().stop();
            e.ctrl.destroy();
            changed = true;
            if (i > 0 && e.requestCode >= 0) {
                ShadowActivity finished = shadowOf(e.ctrl.get());
                shadowOf(stack.get(i - 1).ctrl.get()).receiveResult(e.intent, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Entry next = stack.get(stack.size() - 1);
                if (next.stopped) next.ctrl.restart().resume();
                next.stopped = false;
            }
        }
        return changed;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).ctrl.get();
    }

    /** The shown dialogs of the activity on top: another activity over theirs covers them. */
    private List<Dialog> openDialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !open.contains(d) && owner(d) == top()) open.add(d);
        return open;
    }

    private static Activity owner(Dialog d) {
        if (d.getOwnerActivity() != null) return d.getOwnerActivity();
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private Dialog topDialog() {
        List<Dialog> open = openDialogs();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    // ---- commands on views ----

    /** The first visible view whose id name or text is the given name: open dialogs first, then the activity. */
    public View find(String name) {
        List<View> roots = new ArrayList<>();
        for (Dialog d : openDialogs()) roots.add(0, content(d.getWindow().getDecorView()));
        if (top() != null) roots.add(content(top().getWindow().getDecorView()));
        for (View root : roots) {
            View v = find(root, name);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view on screen named " + name);
    }

    private View find(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (name.equals(idName(v)) || v instanceof TextView && name.contentEquals(((TextView) v).getText())
                || idName(v) == null && v.hasOnClickListeners() && name.equals(v.getClass().getSimpleName())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks or is a list row; else touches the middle of the view (the topmost view there gets it). */
    private void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Draws a frame of the screen, as the phone's display does (animations that scroll on draw move on). */
    private Bitmap frame() {
        if (top() == null) return null;
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : openDialogs()) { // dialogs drawn centred over the activity
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void shot(File file) throws Exception {
        Bitmap bitmap = frame();
        if (bitmap == null) throw new IllegalStateException("no activity on screen");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    // ---- the screen ----

    private void printScreen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "home screen (no activity)" : top.getClass().getName()).append('\n');
        if (top != null) views(content(top.getWindow().getDecorView()), "  ", out);
        for (Dialog d : openDialogs()) {
            out.append("dialog ").append(d.getClass().getSimpleName()).append('\n');
            views(content(d.getWindow().getDecorView()), "  ", out);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.append("toast: ").append((Object) ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text")).append('\n');
        }
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (StatusBarNotification n : nm.getActiveNotifications()) {
            out.append("notification: ").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" | ").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        List<String> events = EventReporter.EVENTS;
        for (; eventsSeen < events.size(); eventsSeen++) out.append("event: ").append(events.get(eventsSeen)).append('\n');
        System.out.print(out);
        System.out.flush();
    }

    /** The window's content (what the app set), without the window's own frame and title bar. */
    private static View content(View decor) {
        View content = decor.findViewById(android.R.id.content);
        return content != null ? content : decor;
    }

    private void views(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean shown = (id != null || text != null && text.length() > 0 || v.hasOnClickListeners()) && v.getId() != android.R.id.content;
        if (shown) {
            out.append(indent).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
            if (v instanceof EditText && ((EditText) v).getHint() != null) out.append(" hint \"").append(((EditText) v).getHint()).append('"');
            if (v instanceof Checkable) out.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) out.append(" (disabled)");
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), shown ? indent + "  " : indent, out);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
