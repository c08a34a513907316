/*
 * Scroll listener for the server list. It remembers whether the user dragged the list, and when
 * such a scroll comes to rest it checks the header row. The list is rebound if the header's bottom
 * layout is empty or its first child is not visible. Scrolls that start without a drag never
 * trigger this check.
 */
package org.cyvolor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import servers.ServerLocationActivity;

public class ServerScrollListener extends RecyclerView.OnScrollListener {
    final ServerLocationActivity owner;

    public ServerScrollListener(ServerLocationActivity activity) {
        owner = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This log and the others below run on every call to this method.
        Logger.log("ServerLocationActivity", " bbbbb onScrollStateChanged newState =" + newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The flag lives on the activity, so it stays set across the settling phase that
            // follows a drag.
            ServerLocationActivity.setDragged(owner, true);
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (ServerLocationActivity.isDragged(owner)) {
                // The flag is cleared first, so each drag leads to at most one check, even if the
                // idle state is reported more than once.
                ServerLocationActivity.setDragged(owner, false);
                Logger.log("ServerLocationActivity", " bbbbb onScrollStateChanged newState == RecyclerView.SCROLL_STATE_IDLE");
                try {
                    // the first child is expected to be the header; rebind if its content is not shown
                    View firstChild = recyclerView.getChildAt(0);
                    // The first visible child is the header only when the list is scrolled to the
                    // top. Otherwise the cast throws and the catch below rebinds the list.
                    HeaderViewHolder holder = (HeaderViewHolder) recyclerView.getChildViewHolder(firstChild);
                    // A bottom layout with no children also causes a rebind.
                    if (holder.bottomLayout.getChildCount() == 0) {
                        ServerLocationActivity.getAdapter(owner).notifyDataSetChanged();
                    } else if (holder.bottomLayout.getChildAt(0) != null) {
                        int visibility = holder.bottomLayout.getChildAt(0).getVisibility();
                        if (visibility == View.VISIBLE) {
                            Logger.log("ServerLocationActivity", " bbbbb onScrollStateChanged \u5f53\u524d\u5e7f\u544a\u7684visibility=VISIBLE");
                        } else if (visibility == View.GONE) {
                            Logger.log("ServerLocationActivity", " bbbbb onScrollStateChanged \u5f53\u524d\u5e7f\u544a\u7684visibility=GONE");
                        } else {
                            Logger.log("ServerLocationActivity", " bbbbb onScrollStateChanged \u5f53\u524d\u5e7f\u544a\u7684visibility=INVISIBLE");
                        }
                        // Both GONE and INVISIBLE lead to a rebind; only VISIBLE leaves the list
                        // alone.
                        if (visibility != View.VISIBLE) {
                            ServerLocationActivity.getAdapter(owner).notifyDataSetChanged();
                        }
                    }
                } catch (Throwable throwable) {
                    Logger.log("ServerLocationActivity", " bbbbb  \u6ed1\u52a8\u7684catch\u4e86 " + throwable.getMessage());
                    // Any failure while inspecting the header, including a null child or the cast,
                    // falls back to a full rebind.
                    ServerLocationActivity.getAdapter(owner).notifyDataSetChanged();
                }
            }
        }
    }
}
