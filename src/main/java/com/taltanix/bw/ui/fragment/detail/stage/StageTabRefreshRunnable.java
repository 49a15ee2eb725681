/*
 * Packages a view refresh for one of five stage detail fragments as a Runnable, so it can be
 * posted or run later without arguments. The id stored at construction picks both the refresh
 * routine and the cast applied to the fragment.
 */
package com.taltanix.bw.ui.fragment.detail.stage;

import com.taltanix.bw.ui.fragment.base.BaseChildFragment;

public final class StageTabRefreshRunnable implements Runnable {
    // Selects which fragment callback run() dispatches to
    public final int id;
    public final BaseChildFragment fragment;

    public StageTabRefreshRunnable(BaseChildFragment baseChildFragment, int i) {
        this.id = i;
        this.fragment = baseChildFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 3 map to the result, player stats, team stats and upcoming refreshes, and any
        // other id shows the draw fragment's round tabs. Each case casts the fragment, so the id
        // and the fragment type must match.
        switch (this.id) {
            case 0:
                StageDetailChildResultFragment$subscribeViewModels$1$1.updateViews((StageDetailChildResultFragment) this.fragment);
                return;
            case 1:
                StageDetailChildStatsPlayerFragment$setViewsOnDataChange$1.applyAdapterAndView((StageDetailChildStatsPlayerFragment) this.fragment);
                return;
            case 2:
                StageDetailChildStatsTeamFragment$setViewsOnDataChange$1.applyConcatAdapter((StageDetailChildStatsTeamFragment) this.fragment);
                return;
            case 3:
                StageDetailChildUpcomingFragment$subscribeViewModels$1$1.updateViews((StageDetailChildUpcomingFragment) this.fragment);
                return;
            default:
                StageDetailChildDrawFragment.showRoundTabs((StageDetailChildDrawFragment) this.fragment);
                return;
        }
    }
}
