/*
 * Forwards box score observer values to the fragment's static handlers by action code. Code 0
 * sends the selected home or away side to onActiveSideChanged. Any other code sends the parent
 * Match to onParentMatchChanged. Whatever the handler returns is returned unchanged.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import kotlin.jvm.functions.Function1;

import app.viewmodel.HomeAwayViewModel;

public final class MatchDetailChildBoxScoreCallback implements Function1 {
    public final int action;
    public final MatchDetailChildBoxScoreFragment fragment;

    public MatchDetailChildBoxScoreCallback(MatchDetailChildBoxScoreFragment matchDetailChildBoxScoreFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildBoxScoreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return MatchDetailChildBoxScoreFragment.onActiveSideChanged(this.fragment, (HomeAwayViewModel.HomeAway) obj);
            // Codes other than 0 must be given a Match, or the cast throws ClassCastException.
            default:
                return MatchDetailChildBoxScoreFragment.onParentMatchChanged(this.fragment, (Match) obj);
        }
    }
}
