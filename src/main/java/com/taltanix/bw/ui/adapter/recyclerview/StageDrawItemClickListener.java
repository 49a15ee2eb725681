/*
 * Sends a click on a draw event to the event handler of the bottom or top draw holder: action 0
 * picks bottom, any other value picks top. No holder is kept, because both handlers take only the
 * item and the view.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.DrawBottomViewHolder;
import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.DrawTopViewHolder;
import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.Item;

public final class StageDrawItemClickListener implements View.OnClickListener {
    public final int action;
    public final Item item;

    public StageDrawItemClickListener(Item item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The bottom handler gets the same item and view the top one would.
                DrawBottomViewHolder.handleEventClick(item, v);
                break;
            default:
                DrawTopViewHolder.handleEventClick(item, v);
                break;
        }
    }
}
