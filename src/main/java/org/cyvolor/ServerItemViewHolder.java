package org.cyvolor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vpn.free.swift.connect.R;

import widgets.ripple.touch.view.TouchView;

/**
 * Views for one server row. The adapter shows or hides pingContainer and pingUnavailableText, and
 * sets the icon and text colour according to the ping.
 */
class ServerItemViewHolder extends RecyclerViewHolder {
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
        rippleView = itemView.findViewById(R.id.hl);
        flagImage = itemView.findViewById(R.id.hm);
        nameText = itemView.findViewById(R.id.hn);
        pingContainer = itemView.findViewById(R.id.ho);
        signalIcon = itemView.findViewById(R.id.hp);
        pingText = itemView.findViewById(R.id.hq);
        pingUnavailableText = itemView.findViewById(R.id.hr);
    }
}
