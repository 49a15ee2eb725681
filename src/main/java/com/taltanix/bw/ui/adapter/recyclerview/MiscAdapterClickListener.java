/*
 * Dispatches four unrelated single-object clicks, so there is no data field: the stats expand
 * button, a squad team, a bet slip item and a match stats row's see-all button. The type the
 * target must have depends on the action.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.data.models.api.main.Team;

import betslip.BetSlipItem;

public final class MiscAdapterClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MiscAdapterClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // For action 0 the target is the whole stats adapter, not a row holder.
                StatsAdapter.ContentViewHolder.onExpandClick((StatsAdapter) target, v);
                break;
            case 1:
                TeamSquadAdapter.ViewHolder.onTeamClick((Team) target, v);
                break;
            case 2:
                // Action 2 expects a BetSlipItem; the view is passed through with it.
                BetSlipAdapter.ViewHolder.onItemClick((BetSlipItem) target, v);
                break;
            // Any action above 2 is the see-all-stats click, so its target must be that holder.
            default:
                MatchStatsParentRecyclerAdapter.ViewHolder.onSeeAllStatsClick((MatchStatsParentRecyclerAdapter.ViewHolder) target, v);
                break;
        }
    }
}
