/*
 * ViewHolder for the header row, which is always position 0 of the server list. It holds two
 * layouts that the adapter hides on every bind.
 */
package org.cyvolor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.vpn.free.swift.connect.R;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final ServerListAdapter owner;
    RelativeLayout topLayout;
    RelativeLayout bottomLayout;

    public HeaderViewHolder(ServerListAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        // The scroll listener reads bottomLayout's first child to decide whether the list needs
        // rebinding.
        topLayout = itemView.findViewById(R.id.hj);
        bottomLayout = itemView.findViewById(R.id.dw);
    }
}
