/*
 * Splits clicks on an RSS card between the whole card, action 0, and its link, any other action.
 * Holder, item and clicked view go unchanged to the holder's static handlers.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.AdapterItem;
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter.RssViewHolder;

public final class RssClickListener implements View.OnClickListener {
    public final int action;
    public final RssViewHolder holder;
    public final AdapterItem item;

    /**
     * Action is last in the argument list; (holder, item, 1) opens the link path.
     */
    public RssClickListener(RssViewHolder holder, AdapterItem item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RssViewHolder.onCardClick(holder, item, v);
                break;
            // Every nonzero action, not only 1, takes the link handler.
            default:
                RssViewHolder.onLinkClick(holder, item, v);
                break;
        }
    }
}
