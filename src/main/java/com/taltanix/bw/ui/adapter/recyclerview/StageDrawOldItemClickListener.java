/*
 * Routes the four navigation arrows of an item in the older draw adapter. The codes go top-left 0,
 * bottom-left 1, top-right 2, and any other value bottom-right. Unlike the match click listener
 * for this adapter, these handlers also get the adapter instance stored at construction.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapterOld.Item.DrawItem;

public final class StageDrawOldItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Passed as the first argument to every navigation handler.
     */
    public final StageDrawRecyclerAdapterOld adapter;
    public final DrawItem item;

    /**
     * For example (adapter, item, 2) calls the top-right navigation handler.
     */
    public StageDrawOldItemClickListener(StageDrawRecyclerAdapterOld adapter, DrawItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                StageDrawRecyclerAdapterOld.onTopLeftNavigationClick(adapter, item, v);
                break;
            case 1:
                StageDrawRecyclerAdapterOld.onBottomLeftNavigationClick(adapter, item, v);
                break;
            case 2:
                StageDrawRecyclerAdapterOld.onTopRightNavigationClick(adapter, item, v);
                break;
            // Covers 3 and every other unlisted code.
            default:
                StageDrawRecyclerAdapterOld.onBottomRightNavigationClick(adapter, item, v);
                break;
        }
    }
}
