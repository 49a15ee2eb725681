/*
 * Turns a click on a bottom draw row into one of three move handlers of that holder class. The
 * action code is fixed at construction, and the holder, item and clicked view are passed through
 * unchanged.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.DrawBottomViewHolder;
import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter.Item;

public final class DrawBottomClickListener implements View.OnClickListener {
    public final int action;
    public final DrawBottomViewHolder holder;
    public final Item item;

    /**
     * The action comes last here, unlike the field order; new DrawBottomClickListener(holder,
     * item, 1) ends in the move-right-one handler.
     */
    public DrawBottomClickListener(DrawBottomViewHolder holder, Item item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DrawBottomViewHolder.handleMoveLeftClick(holder, item, v);
                break;
            case 1:
                DrawBottomViewHolder.handleMoveRightOneClick(holder, item, v);
                break;
            // Any action other than 0 or 1 moves right by two.
            default:
                DrawBottomViewHolder.handleMoveRightTwoClick(holder, item, v);
                break;
        }
    }
}
