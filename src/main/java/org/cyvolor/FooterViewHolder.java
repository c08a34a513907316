/*
 * ViewHolder for the footer, which is always the last row of the server list. It keeps no child
 * views, only the adapter that created it.
 */
package org.cyvolor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {
    final ServerListAdapter owner;

    public FooterViewHolder(ServerListAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
    }
}
