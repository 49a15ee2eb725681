/*
 * Routes a promotion item's click to the click handler of one of two adapters' view holders,
 * passing along the captured holder, promotion config and clicked view. The integer given at
 * construction picks the adapter.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.promotion;

import app.match.view.MatchViewHolder2;

import android.view.View;

import com.taltanix.bw.data.models.config.PromotionConfig;

public final class PromotionClickListener implements View.OnClickListener {
    // Selects which adapter's click handler this listener forwards to.
    public final int caseId;
    public final MatchViewHolder2 holder;
    public final PromotionConfig config;

    public PromotionClickListener(MatchViewHolder2 matchViewHolder2, PromotionConfig promotionConfig, int i) {
        this.caseId = i;
        this.holder = matchViewHolder2;
        this.config = promotionConfig;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 needs a bottom-menu holder, and any other value needs a drawer holder. A holder
        // of the wrong type fails the cast when the view is clicked.
        switch (this.caseId) {
            case 0:
                MenuBottomPromotionAdapter.ViewHolder.handleClick((MenuBottomPromotionAdapter.ViewHolder) this.holder, this.config, view);
                return;
            default:
                MenuDrawerPromotionAdapter.ViewHolder.handleClick((MenuDrawerPromotionAdapter.ViewHolder) this.holder, this.config, view);
                return;
        }
    }
}
