package screen.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.norvetra.vpn.MyApp;
import com.vpn.free.swift.connect.R;

import app.ui.topbar.TopBarActivity;

import servers.ServerLocationActivity;

import java.util.ArrayList;
import java.util.Date;

import app.feedback.FeedbackActivity;

import org.cyvolor.StopVpnConfirmListener;
import org.cyvolor.ConfirmDialogFragment;
import org.cyvolor.ConnectionListener;
import org.cyvolor.ConnectRetryRunnable;
import com.squareup.picasso.Picasso;
import org.cyvolor.InfoDialogFragment;
import org.cyvolor.InterstitialAds;
import org.cyvolor.Logger;
import org.cyvolor.NetworkUtils;
import org.cyvolor.NoNetDialog;
import org.cyvolor.NodeInfo;
import org.cyvolor.NodeManager;
import org.cyvolor.ProductHolder;
import org.cyvolor.ProductManager;
import org.cyvolor.PermissionRequest;
import org.cyvolor.ResizableDialog;
import org.cyvolor.SettingsStore;
import org.cyvolor.StatusManager;
import org.cyvolor.StringConstants;
import org.cyvolor.TimeHandler;
import org.cyvolor.ToggleCallback;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.Utils;
import org.cyvolor.ViewPagerAdapter;
import org.cyvolor.VpnCallback;
import org.cyvolor.VpnState;

import proxy.core.vpn.service.VpnProxyService;

import widget.MainViewPager;

import app.ui.ListDetailActivity;

import app.core.traffic.service.TrafficMonitorService;

import premium.ui.vip.upgrade.UpgradeToVipActivity;

/**
 * Listens in three roles: clicks on drawer rows, promo dialog buttons and the pro icon; integer
 * status changes from the status view, registered in initViews; and service status and log
 * reports, registered in bindListeners and removed in onDestroy.
 */
public class MainActivity extends UpgradeBaseActivity implements View.OnClickListener,
        ConnectionListener, VpnCallback {

    /**
     * Set to true just before onClick starts another screen and reset in onResume; being static,
     * it is shared by every instance.
     */
    private static boolean launchingOther = false;
    private LinearLayout contentLayout;
    private View tabIndicator;
    private View tabDivider;
    private ImageView vipBadge;
    private ImageView menuIcon;
    private DrawerLayout drawer;
    private LinearLayout menuLayout;
    private TableRow rateRow;
    private TableRow shareRow;
    private TableRow upgradeRow;
    private TableRow feedbackRow;
    private TableRow supportRow;
    private TableRow accountRow;
    private ViewPagerAdapter pagerAdapter;
    private Intent trafficServiceIntent;
    private StatusManager statusManager;
    private TextView timerView;
    private TextView hintView;
    private ImageView proIcon;
    private View adDialogView;
    private Button acceptButton;
    private Button openButton;
    private ImageView closeAdButton;
    private ResizableDialog adDialog;
    private View statusBar;
    /**
     * Stays null until a node comes back with result code 2345; while it is null or empty,
     * updateNodeView falls back to the saved session or the R.string.dx name.
     */
    private String selectedNodeName;
    /**
     * Wall-clock time of the last connect attempt made with network available, zeroed in
     * initViews; the service's running report measures elapsedMs from it.
     */
    private long connectStartTime;
    private ImageView nodeIcon;
    private TextView nodeNameView;
    private int elapsedMs;
    /**
     * Time of the back press that showed the exit toast; a second press within 3000 ms of it
     * leaves the screen.
     */
    private long lastBackPressTime;
    private View statusDivider;
    private TextView statusTitle;
    private TextView nodeDetailView;
    private TextView statusSubtitleView;
    private ArrayList<View> pages;
    /**
     * Start of the current retry run in startVpnService, used for its 30-second limit.
     */
    private long lastConnectAttemptTime;
    /**
     * True only while a retry round is posted; connectVpn and the 1985 consent result skip
     * startVpnService while it is set, so two retry runs never overlap.
     */
    private boolean connecting;
    private MainViewPager pager;
    /**
     * True from onCreate until the first onResume clears it.
     */
    private boolean created;
    /**
     * Set in onPause and cleared in onResume, onRestart and onActivityResult; while it is set,
     * startVpnService schedules no retry and onBackPressed shows no toast.
     */
    private boolean paused;
    /**
     * True from initViews until onResume has chosen the first layout; while true, a status 2
     * change keeps the stored connect start time instead of replacing it.
     */
    private boolean firstResume;
    /**
     * Set when the user exits with a double back press while the status is 3 or more; after that,
     * service reports only clear VpnProxyService.isRunning.
     */
    private boolean stopRequested;

    /**
     * Built with this activity; it gets message 10086 (timer updates) and message 10087, sent once
     * the service reports it is running, plus the posted retry runnable.
     */
    public Handler uiHandler = new TimeHandler(this);
    /**
     * Kept in a field so onDestroy can remove the same instance that startVpnService posts.
     */
    private final Runnable retryRun = new ConnectRetryRunnable(this);

    /**
     * Static accessors like this one give other classes access to private state and methods of a
     * given instance.
     */
    public static boolean isPaused(MainActivity activity) {
        return activity.paused;
    }

    public static StatusManager getStatusManager(MainActivity activity) {
        return activity.statusManager;
    }

    /**
     * Runs on each resume; prepare returns null once consent has been given, so the system consent
     * screen opens only while it is still missing, under request code 1984.
     */
    private void requestVpnPermission() {
        Intent intent = VpnProxyService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, 1984);
        }
    }

    public static void showDisconnectDialog(MainActivity activity) {
        activity.showDisconnectDialog();
    }

    /**
     * Has four outcomes, tried in order: no network, a usable lease, a paused screen, and
     * otherwise one round of waiting for node data.
     */
    private void startVpnService() {
        // NoNetDialog.visible keeps a second no-network dialog from stacking on one that is
        // showing; if show throws, the flag is cleared so a later attempt can try again.
        if (!NetworkUtils.isNetworkAvailable() && !NoNetDialog.visible) {
            try {
                NoNetDialog.visible = true;
                new NoNetDialog().show(getFragmentManager(), StringConstants.DIALOG_TAG_NO_NETWORK);
            } catch (Throwable err) {
                NoNetDialog.visible = false;
            }
            // Logs result label "2" and returns without scheduling a retry, so each new connect
            // must start over.
            MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_RESULT, "2");
            Logger.log("MainActivity", " startVPNService 没有网 return ");
        } else if (ProductHolder.currentLease != null && !TextUtils.isEmpty(ProductHolder.currentLease.getHost())) {
            // With no node picked, the node view is filled from the saved session or the
            // R.string.dx name before the connection starts.
            if (TextUtils.isEmpty(selectedNodeName)) {
                updateNodeView();
            }
            String proxyUrl = String.format("ss://%s:%s@%s:%s",
                    ProductHolder.currentLease.getMethod(),
                    ProductHolder.currentLease.getPassword(),
                    ProductHolder.currentLease.getHost(),
                    ProductHolder.currentLease.getPort());
            Logger.log("MainActivity", "startVPNService 连接的url：" + proxyUrl);
            // Clearing connecting ends any retry run, so a later connectVpn can call
            // startVpnService again.
            connecting = false;
            // The URL is handed over through this static field, then the service is started.
            VpnProxyService.proxyUrl = proxyUrl;
            startService(new Intent(this, VpnProxyService.class));
        } else if (paused) {
            Logger.log("MainActivity", " startVPNService isOnPause return ");
        } else {
            // Asks NodeManager for node data of the product whose name is shown in the node view,
            // then either waits one more second or gives up.
            String name = nodeNameView.getText().toString();
            String productId = ProductManager.getInstance().getProductIdByName(name);
            NodeManager.getInstance().requestNodeData(productId);
            Logger.log("MainActivity", " startVPNService NodeInfo.currentNode=null return");
            if (!connecting) {
                lastConnectAttemptTime = System.currentTimeMillis();
            }

            // While connecting stays true, lastConnectAttemptTime keeps the time of the first
            // attempt, so this measures the whole retry run. onPause, the failure branch and the
            // service start clear connecting, so the next attempt opens a fresh 30-second window.
            if (System.currentTimeMillis() - lastConnectAttemptTime > 30000) {
                // After 30 seconds the run fails: a toast is shown, result label "0" is logged,
                // no-node labels are logged when the product list is empty or there is still no
                // usable lease, and the status view shows the failure.
                Toast.makeText(this, getString(R.string.da), Toast.LENGTH_SHORT).show();
                MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_RESULT, "0");
                if (ProductManager.getInstance().getProducts().size() == 0) {
                    MyApp.logActionLabeled(StringConstants.EVENT_NO_NODE, "0");
                }

                if (ProductHolder.currentLease == null || TextUtils.isEmpty(ProductHolder.currentLease.getHost())) {
                    MyApp.logActionLabeled(StringConstants.EVENT_NO_NODE, "1");
                }

                connecting = false;
                statusManager.getStatusView().showConnectFailed();
                Logger.log("MainActivity", " startVPNService 30秒还没有连上  return ");
            } else {
                connecting = true;
                // The next round is posted one second later through ConnectRetryRunnable, while
                // connecting remains true.
                uiHandler.postDelayed(retryRun, 1000);
                Logger.log("MainActivity", " startVPNService 当前没有具体的节点  一秒之后在试试  ");
            }
        }
    }

    public static void startVpnService(MainActivity activity) {
        activity.startVpnService();
    }

    /**
     * Ends the retry run and stops the traffic monitor service; status 1 is the value that
     * onStatusChanged(int) maps to the idle layout, and the stored start time returns to "0".
     */
    private void stopVpn() {
        connecting = false;
        VpnProxyService.isRunning = false;
        statusManager.getStatusView().setStatus(1);
        NodeManager.getInstance().disconnect();
        stopService(this.trafficServiceIntent);
        SettingsStore.getInstance().setConnectStartTime("0");
    }

    public static void stopVpn(MainActivity activity) {
        activity.stopVpn();
    }

    /**
     * Shows the chosen node, moves the pager to its only page and shows the idle layout before
     * starting; the connecting animation and start time are set only when the network is up, and
     * otherwise startVpnService later shows the no-network dialog.
     */
    private void connectVpn() {
        updateNodeView();
        SettingsStore.getInstance().setDebugMode(false);
        pager.setCurrentItem(0);
        showState(1);
        if (NetworkUtils.isNetworkAvailable()) {
            stopService(trafficServiceIntent);
            connectStartTime = System.currentTimeMillis();
            statusManager.getStatusView().showConnecting();
        }

        // Cleared before consent is checked, so the running flag is false until the service
        // reports again.
        VpnProxyService.isRunning = false;
        Intent intent = VpnProxyService.prepare(this);
        // A null intent means consent is already given, so the service starts at once; otherwise
        // onActivityResult continues on request 1985.
        if (intent == null) {
            if (!connecting) {
                startVpnService();
            }
        } else {
            startActivityForResult(intent, 1985);
        }
    }

    public static void connectVpn(MainActivity activity) {
        activity.connectVpn();
    }

    /**
     * Picks the node view's source in order: the node chosen in this instance, the session saved
     * by onDestroy while the service runs, or the R.string.dx name with the fallback icon.
     */
    private void updateNodeView() {
        // The lookup runs even when no node is chosen, but its result is used only in the first
        // branch.
        NodeInfo nodeInfo = ProductManager.getInstance().findByName(selectedNodeName);
        if (!TextUtils.isEmpty(selectedNodeName)) {
            if (nodeInfo == null || TextUtils.isEmpty(nodeInfo.getIconUrl())) {
                nodeIcon.setImageResource(R.drawable.ey);
            } else {
                // Picasso loads the icon URL asynchronously into nodeIcon; a node with no URL or
                // not found in the product list gets the fallback drawable instead.
                Picasso.with(this).load(nodeInfo.getIconUrl()).into(nodeIcon);
            }

            nodeNameView.setText(selectedNodeName);
            nodeDetailView.setText(ProductManager.getInstance().getProductName(selectedNodeName));
        } else if (VpnProxyService.isRunning) {
            // The node icon URL setting holds the URL saved in onDestroy. It is empty for the
            // default node.
            if (!TextUtils.isEmpty(SettingsStore.getInstance().getNodeIconUrl())) {
                Picasso.with(this).load(SettingsStore.getInstance().getNodeIconUrl()).into(nodeIcon);
            }

            // Reads the session id "name&detail" written in onDestroy. The text before the first
            // "&" is the name and the next part is the detail; an empty detail is left empty.
            String[] nodeinfo = SettingsStore.getInstance().getSessionId().split("&");
            nodeNameView.setText(nodeinfo[0]);
            nodeDetailView.setText(nodeinfo.length > 1 ? nodeinfo[1] : "");
        } else {
            nodeIcon.setImageResource(R.drawable.ey);
            nodeNameView.setText(getString(R.string.dx));
            nodeDetailView.setText(ProductManager.getInstance().getProductName(getString(R.string.dx)));
        }
    }

    /**
     * Must run after initViews, which creates every view and statusManager used here.
     */
    private void bindListeners() {
        rateRow.setOnClickListener(this);
        shareRow.setOnClickListener(this);
        upgradeRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        supportRow.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        closeAdButton.setOnClickListener(this);
        accountRow.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        proIcon.setOnClickListener(this);
        setBackButton(R.drawable.fc, this);
        // The toggle callback and the service listener are the two ways connect and disconnect
        // requests and service reports reach this activity.
        statusManager.setToggleCallback(new ToggleCallback(this));
        VpnProxyService.addStatusListener(this);
    }

    /**
     * Switches the status area between three layouts: 0 shows only the title, 1 is the idle layout
     * and 2 is the connected layout; other values change nothing.
     */
    private void showState(int state) {
        switch (state) {
            case 0:
                statusTitle.setVisibility(View.VISIBLE);
                statusDivider.setVisibility(View.GONE);
                nodeDetailView.setVisibility(View.GONE);
                statusSubtitleView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
                statusTitle.setText(R.string.cr);
                break;
            // The idle layout hides and resets the timer and removes any pending 10086 message, so
            // the timer stops counting.
            case 1:
                timerView.setVisibility(View.GONE);
                timerView.setText("00:00:00");
                if (uiHandler != null) {
                    uiHandler.removeMessages(10086);
                }

                statusTitle.setVisibility(View.VISIBLE);
                nodeDetailView.setVisibility(View.GONE);
                statusDivider.setVisibility(View.VISIBLE);
                statusSubtitleView.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.VISIBLE);
                statusTitle.setText(R.string.cu);
                statusSubtitleView.setText(R.string.cs);
                // The whole hint is bolded, from index 0 to its length.
                SpannableString hint = new SpannableString(getResources().getString(R.string.dz));
                hint.setSpan(new StyleSpan(Typeface.BOLD), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintView.setText(hint);
                break;
            case 2:
                timerView.setVisibility(View.VISIBLE);
                // The timer reads the stored start time string and the current time in
                // milliseconds, both passed to Utils.formatElapsedTime as strings, under the
                // R.string.ca label.
                timerView.setText(getResources().getString(R.string.ca) + "\n" + Utils.formatElapsedTime(SettingsStore.getInstance().getConnectStartTime(), "" + new Date().getTime()));
                String connected = getResources().getString(R.string.ct);
                SpannableString connectStatus = new SpannableString(connected);
                // Bolds the text after the first "is". Without "is", indexOf gives -1 and bolding
                // starts at index 1.
                connectStatus.setSpan(new StyleSpan(Typeface.BOLD), connected.indexOf("is") + 2, connected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String ipText = getResources().getString(R.string.cs);
                String hiddenText = getResources().getString(R.string.c_);
                SpannableString hintText = new SpannableString(ipText + " " + hiddenText);
                // Bolds only the second string. With ipText of length 3 and hiddenText of length 5,
                // the span runs from 4 to 9, skipping the joining space.
                hintText.setSpan(new StyleSpan(Typeface.BOLD), ipText.length() + 1, ipText.length() + hiddenText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusDivider.setVisibility(View.VISIBLE);
                statusTitle.setVisibility(View.VISIBLE);
                nodeDetailView.setVisibility(View.VISIBLE);
                statusSubtitleView.setVisibility(View.VISIBLE);
                this.hintView.setVisibility(View.VISIBLE);
                statusTitle.setText(R.string.c1);
                statusSubtitleView.setText(connectStatus);
                this.hintView.setText(hintText);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews has to run before bindListeners, and both after setContentView, because they
        // look up views in this layout.
        setContentView(R.layout.a5);
        setHostActivity(this);
        initViews();
        bindListeners();
        created = true;
        requestStoragePermission();
        // The very first launch only clears the first-run flag; every later launch shows the
        // launch interstitial.
        if (SettingsStore.getInstance().isFirstRun()) {
            SettingsStore.getInstance().markNotFirstRun();
        } else {
            InterstitialAds.showInterstitialAd(this, StringConstants.AD_PLACEMENT_LAUNCH, "YOUR_AD_APP_ID", null);
        }
    }

    /**
     * For VIP users nothing is loaded; otherwise the ad, menu and upgrade-row setup steps run on
     * each onResume.
     */
    private void loadAds() {
        if (SettingsStore.getInstance().isVipFeatureEnabled()) {
            Logger.log("MainActivity", " 是vip 不preload广告了");
        } else {
            preloadAd();
            loadNativeAd();
            preloadBanner();
            setupMenu();
            initUpgradeRow();
        }

    }

    private void requestStoragePermission() {
        // Runtime permissions exist from API 23, so older versions make no request.
        if (Build.VERSION.SDK_INT >= 23) {
            new PermissionRequest(this).permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).request();
        }

    }

    private void initViews() {
        // Resets the per-instance flags so that a new instance always takes the first-resume path
        // in onResume.
        stopRequested = false;
        firstResume = true;
        connectStartTime = 0;
        drawer = findViewById(R.id.dy);
        rateRow = findViewById(R.id.ef);
        shareRow = findViewById(R.id.ee);
        upgradeRow = findViewById(R.id.eg);
        feedbackRow = findViewById(R.id.eh);
        supportRow = findViewById(R.id.ei);
        statusBar = findViewById(R.id.cj);
        // Pushes the status bar view down by the system status bar height.
        LinearLayout.LayoutParams statusBarLp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        statusBarLp.topMargin = Utils.getStatusBarHeight();
        statusBar.setLayoutParams(statusBarLp);
        vipBadge = findViewById(R.id.ed);
        menuIcon = findViewById(R.id.eb);
        proIcon = findViewById(R.id.hy);
        nodeIcon = findViewById(R.id.e0);
        statusDivider = findViewById(R.id.e9);
        statusTitle = findViewById(R.id.e7);
        nodeNameView = findViewById(R.id.e1);
        nodeDetailView = findViewById(R.id.e8);
        statusSubtitleView = findViewById(R.id.e_);
        hintView = findViewById(R.id.ea);
        timerView = findViewById(R.id.hx);
        proIcon.setVisibility(View.VISIBLE);
        adDialogView = LayoutInflater.from(this).inflate(R.layout.ap, null);
        TextView adDialogTitle = adDialogView.findViewById(R.id.g3);
        // The badge shows while the ads flag is set; the account row clears the flag and hides the
        // badge.
        vipBadge.setVisibility(SettingsStore.getInstance().isAdsEnabled() ? View.VISIBLE : View.GONE);
        String textWatch = getResources().getString(R.string.dk);
        String ad = getResources().getString(R.string.bs);
        String advert = getResources().getString(R.string.dj);
        String blocker = getResources().getString(R.string.cj);
        String vpn = getResources().getString(R.string.dl);
        // Five strings are joined with single spaces and the second and fourth are coloured; with
        // lengths 4, 2, 6, 7 and 3 the first span is 5 to 7 and the second starts at 4 + 2 + 6 + 3
        // = 15 and ends at 22.
        SpannableString spannableString = new SpannableString(textWatch + " " + ad + " " + advert + " " + blocker + " " + vpn);
        int adStartInx = textWatch.length() + 1;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jv)), adStartInx, adStartInx + ad.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int blockerStartInx = textWatch.length() + ad.length() + advert.length() + 3;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jv)), blockerStartInx, blockerStartInx + blocker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        adDialogTitle.setText(spannableString);
        adDialog = new ResizableDialog(this);
        adDialog.setFullWidth(true);
        adDialog.setBottomGravity(false);
        acceptButton = adDialogView.findViewById(R.id.g5);
        openButton = adDialogView.findViewById(R.id.g4);
        closeAdButton = adDialogView.findViewById(R.id.g6);
        contentLayout = findViewById(R.id.e3);
        tabIndicator = findViewById(R.id.e4);
        tabDivider = findViewById(R.id.e5);
        accountRow = findViewById(R.id.ec);
        menuLayout = findViewById(R.id.dz);
        pager = findViewById(R.id.e2);
        // The pager holds one page, the status page from StatusManager, so setCurrentItem(0)
        // always shows it.
        pagerAdapter = new ViewPagerAdapter(this, null);
        pages = new ArrayList();
        statusManager = new StatusManager();
        pages.add(statusManager.getPageView());
        ViewPagerAdapter.assignViews(pagerAdapter, pages);
        pager.setAdapter(pagerAdapter);
        statusManager.getStatusView().setStatusChangeListener(this);
        // The same intent starts and stops the traffic monitor service; onStatusChanged(int) adds
        // the title extra before each start.
        trafficServiceIntent = new Intent(this, TrafficMonitorService.class);
        updateNodeView();
    }

    private void preloadAd() {
    }

    private void preloadBanner() {
    }

    private void loadNativeAd() {
    }

    private void initUpgradeRow() {
    }

    private void initAccountCheck() {
    }

    private void setupMenu() {
    }

    // Shows the promo dialog when more than 24 hours passed since the last check, unless it was accepted before.
    private void checkAdTimer() {
        if (SettingsStore.getInstance().isNotificationsEnabled()) {
            initAccountCheck();
        } else {
            // The last sync time must be a string of milliseconds that Long.valueOf can parse;
            // integer division means 24 h 59 min gives 24 and no dialog, while 25 h (90,000,000
            // ms) gives 25 and shows it.
            long timeSinceLastCheck = (System.currentTimeMillis() - Long.valueOf(SettingsStore.getInstance().getLastSyncTime()));
            long hoursPassed = timeSinceLastCheck / 3600000L;
            if (hoursPassed > 24L) {
                adDialog.showView(adDialogView);
            } else {
                initAccountCheck();
            }
        }

        // The timestamp is written on every branch, so the 24 hours count from the last check, not
        // from the last time the dialog was shown.
        SettingsStore.getInstance().setLastSyncTime("" + System.currentTimeMillis());
    }

    /**
     * Maps status view values to layouts: 3 to layout 0, 2 to the connected layout with the timer,
     * 1 to the idle layout; other values are ignored.
     */
    @Override
    public void onStatusChanged(int status) {
        if (status == 3) {
            showState(0);
        } else if (status == 2) {
            // On the resume that restores a running service, firstResume is still true when status
            // 2 is set, so the promo check is skipped and the earlier start time is kept.
            if (!firstResume) {
                checkAdTimer();
                // The connect start time setting holds the time in milliseconds, as a
                // string. showState(2) formats the timer from it and stopVpn resets it to "0".
                SettingsStore.getInstance().setConnectStartTime("" + new Date().getTime());
            }

            firstResume = false;
            showState(2);
            // The traffic service title is the pending product's display name, or the R.string.dx
            // name when there is none.
            String nodeName = ProductHolder.pendingProduct == null ? getString(R.string.dx) : ProductHolder.pendingProduct.getDisplayName();
            trafficServiceIntent.putExtra("title", nodeName);
            startService(trafficServiceIntent);
            // Removing 10086 before sending it again keeps a single timer message in the queue,
            // whatever status changes came before.
            if (uiHandler != null) {
                uiHandler.removeMessages(10086);
            }

            uiHandler.sendEmptyMessageDelayed(10086, 1000);
        } else if (status == 1) {
            showState(1);
            uiHandler.removeMessages(10086);
        }

    }

    /**
     * Handles service reports in priority order: network error, then a requested stop, then a
     * running service.
     */
    @Override
    public void onStatusChanged(String action, Boolean isRunning) {
        Logger.log("MainActivity", " onStatusChanged  status=" + action + "  isRunning=" + isRunning);
        // Only a network error seen while the network is really down opens the dialog; the visible
        // flag keeps it from stacking.
        if (action.equals(StringConstants.STATUS_NETWORK_ERROR)) {
            if (!NetworkUtils.isNetworkAvailable() && !NoNetDialog.visible) {
                try {
                    NoNetDialog.visible = true;
                    new NoNetDialog().show(getFragmentManager(), StringConstants.DIALOG_TAG_NO_NETWORK);
                } catch (Throwable err) {
                    NoNetDialog.visible = false;
                }
            }
        } else if (stopRequested) {
            VpnProxyService.isRunning = false;
        } else if (isRunning) {
            MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_RESULT, "1");
            // Measured from connectStartTime; if the connection took 1200 ms, label "3" is logged
            // and 10087 is sent after 1800 ms, so it never comes earlier than 3 seconds after the
            // start; at 4500 ms, label "4" is logged and 10087 is sent at once.
            elapsedMs = (int) (System.currentTimeMillis() - connectStartTime);
            if (uiHandler != null) {
                uiHandler.removeMessages(10087);
            }

            if (elapsedMs <= 3000) {
                MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_DURATION, "3");
                uiHandler.sendEmptyMessageDelayed(10087, 3000 - elapsedMs);
            } else {
                MyApp.logActionLabeled(StringConstants.EVENT_CONNECT_DURATION, "" + elapsedMs / 1000);
                uiHandler.sendEmptyMessage(10087);
            }

            // Node data is requested again for the node of the current lease.
            if (ProductHolder.currentLease != null) {
                NodeManager.getInstance().requestNodeData(ProductHolder.currentLease.getNodeId());
            }

            InterstitialAds.showInterstitialAd(this, StringConstants.AD_PLACEMENT_CONNECTED, "YOUR_AD_APP_ID", null);
        }

    }

    @Override
    public void onLogReceived(String message) {
        Logger.log("MainActivity", " onLogReceived  logString=" + message);
    }

    /**
     * VIP users stop at once; others first confirm through a dialog whose listener gets this
     * activity.
     */
    private void showDisconnectDialog() {
        if (SettingsStore.getInstance().isVipFeatureEnabled()) {
            stopVpn();
        } else {
            ConfirmDialogFragment confirmationDialog = new ConfirmDialogFragment();
            confirmationDialog.setListener(new StopVpnConfirmListener(this));
            confirmationDialog.show(getFragmentManager(), StringConstants.DIALOG_TAG_CONFIRM);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clearing paused lets startVpnService work, since onPause ran while the other screen was
        // in front.
        super.onActivityResult(requestCode, resultCode, data);
        paused = false;
        // Request 1985 is the VPN consent from connectVpn. Node selection is
        // matched by result code 2345 rather than by request code. Any other result, including
        // request 1984, is only logged.
        if (requestCode == 1985) {
            if (resultCode == RESULT_OK && !connecting) {
                startVpnService();
            }
        } else if (resultCode == 2345) {
            Logger.log("MainActivity", "onActivityResult");
            // The node screen must return a data intent with the server name extra whenever it
            // uses result code 2345.
            selectedNodeName = data.getStringExtra(StringConstants.EXTRA_SERVER_NAME);
            // While the service runs, the node reconnects only when the choice differs from the
            // displayed name; when it is not running, any choice connects.
            if (VpnProxyService.isRunning) {
                if (!nodeNameView.getText().toString().equals(selectedNodeName)) {
                    connectVpn();
                }
            } else {
                connectVpn();
            }
        } else {
            Logger.log("vpn提示框用户点击了否");
        }

    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and records the time; a press within 3000 ms of it exits,
        // so presses at 0 s and 2 s exit, while presses at 0 s and 4 s show the toast again.
        long nowtime = System.currentTimeMillis();
        if (nowtime - lastBackPressTime > 3000) {
            if (!paused) {
                Toast.makeText(this, R.string.df, Toast.LENGTH_LONG).show();
            }

            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Setting the debug flag makes a later onResume treat a still-set running flag as
            // stopped and show the idle layout.
            if (statusManager.getStatusView().getStatus() >= 3) {
                stopRequested = true;
                SettingsStore.getInstance().setDebugMode(true);
                VpnProxyService.isRunning = false;
                statusManager.getStatusView().stopConnection();
            } else {
                SettingsStore.getInstance().setDebugMode(false);
            }

            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The server list opens with request 2345, and onActivityResult picks the returned
            // node by result code 2345.
            case R.id.dz:
                launchingOther = true;
                Intent intent = new Intent(this, ServerLocationActivity.class);
                startActivityForResult(intent, 2345);
                break;
            // The account row clears the ads flag and its badge on the first click; with no stored
            // region it shows an info dialog instead of the upgrade screen.
            case R.id.ec:
                if (SettingsStore.getInstance().isAdsEnabled()) {
                    SettingsStore.getInstance().setAdsEnabled(false);
                    vipBadge.setVisibility(View.INVISIBLE);
                }

                MyApp.logAction(StringConstants.EVENT_ACCOUNT_CLICK);
                if (TextUtils.isEmpty(SettingsStore.getInstance().getRegion())) {
                    InfoDialogFragment waitingfragment = new InfoDialogFragment();
                    waitingfragment.show(getFragmentManager(), StringConstants.DIALOG_TAG_INFO);
                } else {
                    launchingOther = true;
                    startActivity(new Intent(this, UpgradeToVipActivity.class));
                }
                break;
            case R.id.ee:
                MyApp.logActionLabeled(StringConstants.EVENT_SHARE_CLICK, "0");
                // The shared text is the R.string.dt text followed directly by the package name.
                Utils.shareText(this, getResources().getString(R.string.dt) + this.getApplicationContext().getPackageName());
                break;
            case R.id.ef: {
                MyApp.logAction(StringConstants.EVENT_RATE_CLICK);
                Intent webIntent = new Intent();
                webIntent.setAction(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(getString(R.string.e9)));
                launchingOther = true;
                startActivity(webIntent);
                break;
            }
            case R.id.eg:
                MyApp.logActionLabeled(StringConstants.EVENT_UPGRADE_CLICK, "0");
                // The upgrade row opens the same dialog that checkAdTimer shows.
                adDialog.showView(adDialogView);
                break;
            case R.id.eh: {
                MyApp.logAction(StringConstants.EVENT_FEEDBACK_CLICK);
                launchingOther = true;
                Intent detailIntent = new Intent(this, ListDetailActivity.class);
                detailIntent.putExtra("sender", this.getClass().getSimpleName());
                startActivity(detailIntent);
                break;
            }
            case R.id.ei: {
                launchingOther = true;
                startActivity(new Intent(this, TopBarActivity.class));
                break;
            }
            case R.id.g4: {
                MyApp.logActionLabeled(StringConstants.EVENT_AD_DIALOG_CLICK, "0");
                adDialog.dismiss();
                Intent openIntent = new Intent(this, FeedbackActivity.class);
                launchingOther = true;
                startActivity(openIntent);
                break;
            }
            case R.id.g5:
                MyApp.logActionLabeled(StringConstants.EVENT_AD_DIALOG_CLICK, "1");
                // Accepting sets the notifications flag, and from then on checkAdTimer no longer
                // shows the dialog.
                SettingsStore.getInstance().setNotificationsEnabled(true);
                adDialog.dismiss();
                Utils.openStorePage(this);
                break;
            case R.id.g6:
                adDialog.dismiss();
                break;
            case R.id.hv:
                MyApp.logAction(StringConstants.EVENT_DRAWER_CLICK);
                // Toggles the left drawer from its current open state.
                if (drawer.isDrawerOpen(Gravity.LEFT)) {
                    drawer.closeDrawers();
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.hy:
                // The pro click is logged with the stored launch count as its label, then follows
                // the same region check as the account row.
                MyApp.logActionLabeled(StringConstants.EVENT_PRO_CLICK, "" + SettingsStore.getInstance().getLaunchCount());
                if (TextUtils.isEmpty(SettingsStore.getInstance().getRegion())) {
                    InfoDialogFragment waitingfragment = new InfoDialogFragment();
                    waitingfragment.show(getFragmentManager(), StringConstants.DIALOG_TAG_INFO);
                } else {
                    launchingOther = true;
                    startActivity(new Intent(this, UpgradeToVipActivity.class));
                }

                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.logAction(StringConstants.EVENT_MAIN_RESUME);
        launchingOther = false;
        if (created && SettingsStore.getInstance().isAutoRenew()) {

        }
        SettingsStore.getInstance().setAutoRenew(true);
        paused = false;
        // Only the first resume after onCreate sees created as true.
        created = false;
        loadAds();
        requestVpnPermission();
        // Restarts the timer messages for a running service unless the exit path marked the debug
        // flag.
        if (VpnProxyService.isRunning && !SettingsStore.getInstance().isDebugMode()) {
            uiHandler.sendEmptyMessage(10086);
        }

        // Chooses the first layout: idle when the service is not running, status 2 when it runs,
        // and idle with the running flag cleared when the debug flag from a double-back exit is
        // set.
        if (firstResume) {
            if (!VpnProxyService.isRunning) {
                showState(1);
                firstResume = false;
            } else if (!SettingsStore.getInstance().isDebugMode()) {
                statusManager.getStatusView().setStatus(2);
                firstResume = false;
            } else {
                VpnProxyService.isRunning = false;
                showState(1);
                firstResume = false;
            }
        }

        // Each resume checks the network and shows the no-network dialog if none is already
        // visible.
        if (!NetworkUtils.isNetworkAvailable() && !NoNetDialog.visible) {
            try {
                NoNetDialog.visible = true;
                new NoNetDialog().show(getFragmentManager(), StringConstants.DIALOG_TAG_NO_NETWORK);
            } catch (Throwable err) {
                NoNetDialog.visible = false;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing connecting ends the retry run; a retry already posted still runs, but finds
        // paused set and posts no more rounds.
        paused = true;
        connecting = false;
        VpnState.connected = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed first, so service reports no longer reach this destroyed
        // instance.
        VpnProxyService.removeStatusListener(this);

        // With the service stopped, the lease and product holders and the stored node settings are
        // cleared, so a new instance shows the R.string.dx node.
        if (!VpnProxyService.isRunning) {
            ProductHolder.currentLease = null;
            ProductHolder.guestProduct = null;
            ProductHolder.loggedInProduct = null;
            ProductHolder.pendingProduct = null;
            SettingsStore.getInstance().setAcquiredNodeName("");
            SettingsStore.getInstance().setSessionId("");
            SettingsStore.getInstance().setNodeIconUrl("");
        } else {
            // Saved as "name&detail" so that a later instance can rebuild the node view while the
            // service is still running. The icon URL goes into its own setting, which is empty
            // for the default node string and for a node no longer in the product list.
            SettingsStore.getInstance().setSessionId(nodeNameView.getText().toString() + "&" + nodeDetailView.getText().toString());
            if (getString(R.string.dx).equals(nodeNameView.getText().toString())) {
                SettingsStore.getInstance().setNodeIconUrl("");
            } else {
                NodeInfo shownNode = ProductManager.getInstance().findByName(nodeNameView.getText().toString());
                SettingsStore.getInstance().setNodeIconUrl(shownNode == null ? "" : shownNode.getIconUrl());
            }
        }

        // Pending handler messages and the retry run are dropped so that none reaches this
        // instance after destruction.
        uiHandler.removeMessages(10087);
        uiHandler.removeMessages(10086);
        uiHandler.removeCallbacks(retryRun);
    }

    /**
     * Returns the timer text view of the given instance, which showState fills and hides.
     */
    public static TextView getTimerView(MainActivity activity) {
        return activity.timerView;
    }
}
