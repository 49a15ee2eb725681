/*
 * Passes ten observed values of the stats fragment to its static apply and loading handlers by
 * action code. Code 2 carries a Boolean loading flag and code 3 carries the match stats list. The
 * other codes carry season lists: discipline, other stats, top stats, goals scored in, goals
 * scored by, goal types, shots, and penalties for code 9, higher codes and negative codes. Each
 * branch returns the handler's result.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MatchDetailChildStatsCallback implements Function1 {
    public final int action;
    public final MatchDetailChildStatsFragment fragment;

    public MatchDetailChildStatsCallback(MatchDetailChildStatsFragment matchDetailChildStatsFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildStatsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch except code 2 casts to ArrayList, so mixing up two list codes applies data
        // to the wrong section without an exception.
        switch (this.action) {
            case 0:
                return MatchDetailChildStatsFragment.applySeasonDiscipline(this.fragment, (ArrayList) obj);
            case 1:
                return MatchDetailChildStatsFragment.applySeasonOtherStats(this.fragment, (ArrayList) obj);
            case 2:
                return MatchDetailChildStatsFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            case 3:
                return MatchDetailChildStatsFragment.applyMatchStats(this.fragment, (ArrayList) obj);
            case 4:
                return MatchDetailChildStatsFragment.applySeasonTopStats(this.fragment, (ArrayList) obj);
            case 5:
                return MatchDetailChildStatsFragment.applySeasonGoalsScoredIn(this.fragment, (ArrayList) obj);
            case 6:
                return MatchDetailChildStatsFragment.applySeasonGoalsScoredBy(this.fragment, (ArrayList) obj);
            case 7:
                return MatchDetailChildStatsFragment.applySeasonGoalTypes(this.fragment, (ArrayList) obj);
            case 8:
                return MatchDetailChildStatsFragment.applySeasonShots(this.fragment, (ArrayList) obj);
            default:
                return MatchDetailChildStatsFragment.applySeasonPenalties(this.fragment, (ArrayList) obj);
        }
    }
}
