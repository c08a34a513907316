/*
 * ViewHolder for one server row. It looks up the row's views once so the adapter can set the flag
 * image, name, ping text, signal icon and ripple callback on each bind without searching the
 * layout again.
 */
package org.cyvolor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import app.ui.widget.touch.TouchView;

class ServerItemViewHolder extends RecyclerView.ViewHolder {
    final ServerListAdapter owner;
    TouchView rippleView;
    ImageView flagImage;
    TextView nameText;
    LinearLayout pingContainer;
    TextView pingText;
    ImageView signalIcon;
    TextView pingUnavailableText;

    public ServerItemViewHolder(ServerListAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        // The adapter replaces the ripple listener on every bind, so a recycled row always reports
        // the node it currently shows.
        rippleView = itemView.findViewById(R.id.hl);
        flagImage = itemView.findViewById(R.id.hm);
        nameText = itemView.findViewById(R.id.hn);
        // The adapter hides pingContainer when the ping is 0, when the VIP feature is off or while
        // pinging runs. Every bind path shown hides pingUnavailableText.
        pingContainer = itemView.findViewById(R.id.ho);
        signalIcon = itemView.findViewById(R.id.hp);
        pingText = itemView.findViewById(R.id.hq);
        pingUnavailableText = itemView.findViewById(R.id.hr);
    }
}
