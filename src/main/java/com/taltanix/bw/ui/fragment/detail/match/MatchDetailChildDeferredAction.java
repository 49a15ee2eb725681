/*
 * A Runnable that refreshes views later for one of two child fragments. Code 0 updates the
 * play-by-play fragment's views, and any other code refreshes the stats-by-scope fragment's views.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.ui.fragment.base.BaseChildFragment;

public final class MatchDetailChildDeferredAction implements Runnable {
    public final int action;
    public final BaseChildFragment fragment;

    public MatchDetailChildDeferredAction(BaseChildFragment baseChildFragment, int i) {
        this.action = i;
        this.fragment = baseChildFragment;
    }

    @Override
    public final void run() {
        // The stored BaseChildFragment is cast down in each branch, so it must be the fragment
        // type its code names, or run throws ClassCastException.
        switch (this.action) {
            case 0:
                MatchDetailChildPlayByPlayFragment$processData$1.updateViews((MatchDetailChildPlayByPlayFragment) this.fragment);
                return;
            default:
                MatchDetailChildStatsByScopeFragment$subscribeViewModels$1$1.refreshViews((MatchDetailChildStatsByScopeFragment) this.fragment);
                return;
        }
    }
}
