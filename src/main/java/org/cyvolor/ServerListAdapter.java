/*
 * RecyclerView adapter for the server screen's list. The list is a header row, one row per
 * NodeInfo, and a footer row. Each row shows the node's flag, its name and, for VIP-enabled users,
 * a ping value with a signal icon chosen by latency thresholds. Each row gets a
 * ServerItemClickCallback that handles the selection. Items arrive through setItems from the
 * location handler; until then only the two fixed rows are counted.
 */
package org.cyvolor;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.vpn.free.swift.connect.R;

import java.util.ArrayList;

import servers.ServerLocationActivity;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<NodeInfo> items;
    final ServerLocationActivity owner;

    private ServerListAdapter(ServerLocationActivity activity) {
        owner = activity;
    }

    public ServerListAdapter(ServerLocationActivity activity, LocationListHandler handler) {
        this(activity);
    }

    /**
     * A ping of 0 hides the ping display entirely. Otherwise the thresholds pick the icon and
     * color: below 119, from 119 to 358, or 359 and above. For example, a ping of 200 gets the
     * middle icon.
     */
    private void bindSignalStrength(ServerItemViewHolder holder, int ping) {
        if (ping == 0) {
            holder.pingContainer.setVisibility(View.GONE);
            holder.pingUnavailableText.setVisibility(View.GONE);
        } else {
            holder.pingContainer.setVisibility(View.VISIBLE);
            holder.pingUnavailableText.setVisibility(View.GONE);
            // The ping number is joined with StringConstants.PING_UNIT to form the displayed text.
            holder.pingText.setText(ping + StringConstants.PING_UNIT);
            if (ping < 119) {
                holder.signalIcon.setImageResource(R.drawable.fn);
                holder.pingText.setTextColor(ContextCompat.getColor(owner, R.color.j3));
            } else if (ping < 359) {
                holder.signalIcon.setImageResource(R.drawable.fo);
                holder.pingText.setTextColor(ContextCompat.getColor(owner, R.color.j4));
            } else {
                holder.signalIcon.setImageResource(R.drawable.fp);
                holder.pingText.setTextColor(ContextCompat.getColor(owner, R.color.j5));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer. With 3 items the count is 5: position
        // 0 is the header, positions 1 to 3 are servers, and position 4 is the footer.
        if (items == null) {
            return 2;
        } else {
            return items.size() + 2;
        }
    }

    // 0 = header, 1 = server row, 2 = footer
    @Override
    public int getItemViewType(int position) {
        // While items is null, both counted positions report type 2, so the list shows two footers
        // and no header.
        if (items != null && position != getItemCount() - 1) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bottomLayout.setVisibility(View.GONE);
            headerHolder.topLayout.setVisibility(View.GONE);
        } else if (holder instanceof ServerItemViewHolder) {
            ServerItemViewHolder itemHolder = (ServerItemViewHolder) holder;
            // Row positions are shifted by one because of the header, so position 1 maps to items
            // index 0.
            NodeInfo nodeInfo = items.get(position - 1);
            String icon = nodeInfo.getIconUrl();
            // An empty or null icon URL skips the image load, and the flag view keeps whatever
            // image it already had.
            if (!TextUtils.isEmpty(icon)) {
                Picasso.with(owner).load(icon).into(itemHolder.flagImage);
            }
            itemHolder.nameText.setText(nodeInfo.getName());
            if (SettingsStore.getInstance().isVipFeatureEnabled()) {
                itemHolder.pingContainer.setVisibility(View.VISIBLE);
                itemHolder.pingUnavailableText.setVisibility(View.GONE);
                // Only VIP-enabled users see the latency; everyone else has the ping container
                // hidden.
                int latency = nodeInfo.getPing();
                bindSignalStrength(itemHolder, latency);
            } else {
                itemHolder.pingContainer.setVisibility(View.GONE);
                itemHolder.pingUnavailableText.setVisibility(View.GONE);
            }
            // This check comes after the VIP branch, so an ongoing ping hides the container even
            // for VIP users until UpdateRunnable clears the flag.
            if (ServerLocationActivity.isPinging(owner)) {
                itemHolder.pingContainer.setVisibility(View.GONE);
            }
            itemHolder.rippleView.setOnRippleCompleteListener(new ServerItemClickCallback(this, nodeInfo));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view types 0 and 2 match getItemViewType; every other type, in practice 1, inflates
        // a server row.
        if (viewType == 0) {
            View view = LayoutInflater.from(owner).inflate(R.layout.bl, parent, false);
            holder = new HeaderViewHolder(this, view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(owner).inflate(R.layout.bk, parent, false);
            holder = new FooterViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(owner).inflate(R.layout.bn, parent, false);
            holder = new ServerItemViewHolder(this, view);
        }
        return holder;
    }

    /**
     * Replaces the list reference without copying it, then rebinds every row. Later changes to the
     * same list show up only after another notify.
     */
    public void setItems(ArrayList<NodeInfo> itemList) {
        items = itemList;
        notifyDataSetChanged();
    }
}
