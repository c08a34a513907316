/*
 * Runs the server picker screen. onCreate pushes the title bar below the status bar and wires the
 * back, refresh and default buttons. It sets up the loading overlay with a spinning ring, gives
 * the RecyclerView an adapter built on LocationListHandler, and starts message 1 on that handler.
 * refreshServers either re-pings every node or, with an empty list, asks NodeManager for the list
 * again and restarts message 1. The handler, adapter, scroll listener and ping callback share
 * pinging, dragged, the loading view and its animation through the static accessors below.
 */
package servers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vpn.free.swift.connect.R;

import java.util.ArrayList;

import org.cyvolor.CircularProgressDrawable;
import org.cyvolor.ConsumeTouchListener;
import org.cyvolor.DisconnectClickListener;
import org.cyvolor.FinishClickListener;
import org.cyvolor.LocationListHandler;
import org.cyvolor.NodeInfo;
import org.cyvolor.NodeManager;
import org.cyvolor.PingUtils;
import org.cyvolor.ProductManager;
import org.cyvolor.SelectResultClickListener;
import org.cyvolor.ServerListAdapter;
import org.cyvolor.ServerScrollListener;
import org.cyvolor.PingCompleteCallback;
import org.cyvolor.UpgradeBaseActivity;
import org.cyvolor.Utils;

/**
 * Server list screen, opened by MainActivity for result 2345. The loading view (which swallows
 * touches) stays up until LocationListHandler finds the node list, or until a refresh's pings end.
 * Rows and the default row return the picked name under StringConstants.EXTRA_SERVER_NAME.
 */
public class ServerLocationActivity extends UpgradeBaseActivity {
    private RecyclerView listView;
    private ServerListAdapter adapter;
    /**
     * Built with this activity when the instance is constructed, before onCreate runs, so it
     * already exists when onCreate sends message 1; onDestroy clears that message.
     */
    private LocationListHandler handler = new LocationListHandler(this);
    private View loadingView;
    private CircularProgressDrawable loadingAnimation;
    /**
     * Set to true by refreshServers just before pinging starts; other classes read and reset it
     * through isPinging and setPinging.
     */
    private boolean pinging;
    /**
     * Only stored here; it is written and read through setDragged and isDragged.
     */
    private boolean dragged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_location);
        View titlebar = findViewById(R.id.server_title_bar);
        // The cast needs the title bar's parent to be a LinearLayout, or it throws
        // ClassCastException; the top margin equals the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titlebar.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight();
        titlebar.setLayoutParams(layoutParams);
        findViewById(R.id.server_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.server_refresh).setOnClickListener(new DisconnectClickListener(this));
        findViewById(R.id.server_default).setOnClickListener(new SelectResultClickListener(this));

        loadingView = findViewById(R.id.server_loading);
        loadingView.setOnTouchListener(new ConsumeTouchListener(this));
        ImageView loadingImage = findViewById(R.id.server_loading_image);
        loadingAnimation = new CircularProgressDrawable(this, loadingImage);
        // Both values are converted from dp, so the ring keeps the same physical size on every
        // screen density.
        loadingAnimation.setSize(Utils.dpToPx(48), Utils.dpToPx(4));
        loadingImage.setImageDrawable(loadingAnimation);

        listView = findViewById(R.id.server_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServerListAdapter(this, handler);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new ServerScrollListener(this));

        // Message 1 shows the list as soon as it is there, polling once a second until then.
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping message 1 stops the once-a-second poll from running against the views of a
        // destroyed screen.
        handler.removeMessages(1);
    }

    /**
     * refreshServers treats an empty list as no list yet and asks for it again instead of pinging.
     */
    public ArrayList<NodeInfo> getServers() {
        return ProductManager.getInstance().getProducts();
    }

    /**
     * Pings every node again with the loading view up; PingCompleteCallback takes it down when all pings
     * are in. With no list yet, the list is asked for again and message 1 waits for it.
     */
    public static void refreshServers(ServerLocationActivity activity) {
        // The overlay goes up before the branch, so it shows whether the list is asked for again
        // or re-pinged.
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingAnimation.start();
        if (activity.getServers().size() == 0) {
            NodeManager.getInstance().requestNodeList();
            // Removing before sending leaves a single message 1 queued even if a poll is already
            // waiting, so repeated refresh taps do not start parallel polls.
            activity.handler.removeMessages(1);
            activity.handler.sendEmptyMessage(1);
            return;
        }
        // pinging is set and the rows are rebound before pingAll starts, so every row bound now
        // already sees pinging as true.
        activity.pinging = true;
        activity.adapter.notifyDataSetChanged();
        PingUtils.pingAll(new PingCompleteCallback(activity));
    }

    public static ServerListAdapter getAdapter(ServerLocationActivity activity) {
        return activity.adapter;
    }

    public static LocationListHandler getHandler(ServerLocationActivity activity) {
        return activity.handler;
    }

    public static View getLoadingView(ServerLocationActivity activity) {
        return activity.loadingView;
    }

    public static CircularProgressDrawable getLoadingAnimation(ServerLocationActivity activity) {
        return activity.loadingAnimation;
    }

    public static boolean isPinging(ServerLocationActivity activity) {
        return activity.pinging;
    }

    public static void setPinging(ServerLocationActivity activity, boolean pinging) {
        activity.pinging = pinging;
    }

    public static boolean isDragged(ServerLocationActivity activity) {
        return activity.dragged;
    }

    public static void setDragged(ServerLocationActivity activity, boolean dragged) {
        activity.dragged = dragged;
    }
}
