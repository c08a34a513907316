package org.cyvolor;

import app.ui.ListDetailActivity;

/**
 * Tag of one ListDetailActivity row: the row's index in itemViews and whether its detail is open.
 */
public class ItemState {
    final ListDetailActivity owner;
    final int index;
    boolean open;

    public ItemState(ListDetailActivity activity, int index, boolean open) {
        owner = activity;
        this.index = index;
        this.open = open;
    }
}
