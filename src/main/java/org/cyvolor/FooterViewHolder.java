package org.cyvolor;

import android.view.View;

/**
 * The adapter binds nothing to the footer row.
 */
class FooterViewHolder extends RecyclerViewHolder {
    final ServerListAdapter owner;

    public FooterViewHolder(ServerListAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
    }
}
