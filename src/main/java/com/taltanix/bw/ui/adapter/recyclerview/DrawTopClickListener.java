/*
 * Dispatches the same three move clicks as the bottom draw listener, but to the static handlers of
 * the top draw row holder. The holder and item stored at construction go to the chosen handler
 * with the clicked view.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.DrawTopViewHolder;
import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.Item;

public final class DrawTopClickListener implements View.OnClickListener {
    public final int action;
    public final DrawTopViewHolder holder;
    public final Item item;

    /**
     * For example, action 0 calls the move-left handler and action 2 calls move-right-two.
     */
    public DrawTopClickListener(DrawTopViewHolder holder, Item item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DrawTopViewHolder.handleMoveLeftClick(holder, item, v);
                break;
            case 1:
                DrawTopViewHolder.handleMoveRightOneClick(holder, item, v);
                break;
            // Every value except 0 and 1 ends here.
            default:
                DrawTopViewHolder.handleMoveRightTwoClick(holder, item, v);
                break;
        }
    }
}
