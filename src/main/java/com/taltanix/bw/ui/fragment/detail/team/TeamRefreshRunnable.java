/*
 * Wraps a deferred view refresh for the team result, player stats or upcoming fragment as an
 * argument-free Runnable, chosen by the stored id.
 */
package com.taltanix.bw.ui.fragment.detail.team;

import com.taltanix.bw.ui.fragment.base.BaseChildFragment;

public final class TeamRefreshRunnable implements Runnable {
    // Selects which fragment callback run() dispatches to
    public final int id;
    public final BaseChildFragment fragment;

    public TeamRefreshRunnable(BaseChildFragment baseChildFragment, int i) {
        this.id = i;
        this.fragment = baseChildFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 refreshes results, id 1 refreshes player stats, and every other id refreshes the
        // upcoming fragment. The fragment is downcast in each case, so it must match its id.
        switch (this.id) {
            case 0:
                TeamDetailChildResultFragment$subscribeViewModels$1$1.updateViews((TeamDetailChildResultFragment) this.fragment);
                return;
            case 1:
                TeamDetailChildStatsPlayerFragment$setViewsOnDataChange$1.applyAdapterAndView((TeamDetailChildStatsPlayerFragment) this.fragment);
                return;
            default:
                TeamDetailChildUpcomingFragment$subscribeViewModels$1$1.runViewsRefresh((TeamDetailChildUpcomingFragment) this.fragment);
                return;
        }
    }
}
