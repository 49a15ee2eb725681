/*
 * For the older draw adapter, routes match clicks by action code: 0 is the bottom match click, 1
 * the top match click, and any other value the top match selection handler. Only the draw item and
 * the view are passed on, to static methods of that adapter.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapterOld.Item.DrawItem;

public final class StageDrawOldActionClickListener implements View.OnClickListener {
    public final int action;
    public final DrawItem item;

    public StageDrawOldActionClickListener(DrawItem item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                StageDrawRecyclerAdapterOld.onBottomMatchClick(item, v);
                break;
            case 1:
                StageDrawRecyclerAdapterOld.onTopMatchClick(item, v);
                break;
            // Values 2 and up, and negative ones, reach the selection handler.
            default:
                StageDrawRecyclerAdapterOld.onTopMatchSelected(item, v);
                break;
        }
    }
}
