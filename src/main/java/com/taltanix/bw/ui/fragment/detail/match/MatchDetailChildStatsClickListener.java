/*
 * Switches the stats fragment between its match and season views. Code 0 passes the click to
 * onMatchButtonClick and any other code to onSeasonButtonClick, each receiving the fragment and
 * the clicked view.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import android.view.View;

public final class MatchDetailChildStatsClickListener implements View.OnClickListener {
    public final int action;
    public final MatchDetailChildStatsFragment fragment;

    public MatchDetailChildStatsClickListener(MatchDetailChildStatsFragment matchDetailChildStatsFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildStatsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MatchDetailChildStatsFragment.onMatchButtonClick(this.fragment, view);
                return;
            // Every nonzero code, including negative ones, picks the season handler.
            default:
                MatchDetailChildStatsFragment.onSeasonButtonClick(this.fragment, view);
                return;
        }
    }
}
