/*
 * Forwards the scorecard fragment's observed values by action code. Code 0 sends the parent Match
 * to onMatchChanged, and any other code sends the selected inning to onInningChanged. The
 * handler's result is returned unchanged.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import kotlin.jvm.functions.Function1;

import app.viewmodel.InningViewModel;

public final class MatchDetailChildScorecardCallback implements Function1 {
    public final int action;
    public final MatchDetailChildScorecardFragment fragment;

    public MatchDetailChildScorecardCallback(MatchDetailChildScorecardFragment matchDetailChildScorecardFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildScorecardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return MatchDetailChildScorecardFragment.onMatchChanged(this.fragment, (Match) obj);
            // The code order is the reverse of the ball-by-ball callback, where code 0 carries the
            // inning. Codes cannot be reused between the two classes.
            default:
                return MatchDetailChildScorecardFragment.onInningChanged(this.fragment, (InningViewModel.Inning2) obj);
        }
    }
}
