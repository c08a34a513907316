package org.cyvolor;

import android.view.View;

import com.vpn.free.swift.connect.R;

import app.ui.ListDetailActivity;

/**
 * A tap on a ListDetailActivity row opens that row's detail text, and the next tap closes it.
 */
public class ToggleClickListener implements View.OnClickListener {
    final ListDetailActivity owner;

    public ToggleClickListener(ListDetailActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        ItemState state = (ItemState) view.getTag();
        state.open = !state.open;
        owner.itemViews[state.index].findViewById(R.id.gd).setVisibility(state.open ? View.VISIBLE : View.GONE);
    }
}
