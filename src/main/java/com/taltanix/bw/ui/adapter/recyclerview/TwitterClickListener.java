/*
 * Splits clicks on a Twitter card between the card itself, action 0, and its link, any other
 * action. The holder, item and clicked view are passed unchanged to the holder's static handlers.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.AdapterItem;
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.TwitterViewHolder;

public final class TwitterClickListener implements View.OnClickListener {
    public final int action;
    public final TwitterViewHolder holder;
    public final AdapterItem item;

    /**
     * Action is last in the arguments; (holder, item, 0) opens the card path.
     */
    public TwitterClickListener(TwitterViewHolder holder, AdapterItem item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                TwitterViewHolder.onCardClick(holder, item, v);
                break;
            // Every nonzero action takes the link handler.
            default:
                TwitterViewHolder.onLinkClick(holder, item, v);
                break;
        }
    }
}
