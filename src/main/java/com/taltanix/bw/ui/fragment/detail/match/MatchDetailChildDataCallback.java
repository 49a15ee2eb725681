/*
 * One Function1 class shared by six match detail child fragments. Each code pairs one fragment
 * type with the data that fragment observes. The field holds only the BaseChildFragment supertype,
 * so each branch casts it down to the fragment its code expects. It then casts the value, calls
 * that fragment's static handler and returns the result.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.api.main.Stage;
import com.taltanix.bw.ui.fragment.base.BaseChildFragment;
import com.mivenix.odds.data.models.ApiOdds;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MatchDetailChildDataCallback implements Function1 {
    public final int action;
    public final BaseChildFragment fragment;

    public MatchDetailChildDataCallback(BaseChildFragment baseChildFragment, int i) {
        this.action = i;
        this.fragment = baseChildFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The code and the fragment passed in must match. For example, code 2 given a standings
        // fragment throws ClassCastException on the first value. Codes 5 and up, and negative
        // codes, all go to the videos handler.
        switch (this.action) {
            case 0:
                return MatchDetailChildCommentPlayByPlayFragment.handleMatchComments((MatchDetailChildCommentPlayByPlayFragment) this.fragment, (Match) obj);
            case 1:
                return MatchDetailChildFantasyTipsFragment.handleMatchFantasyTips((MatchDetailChildFantasyTipsFragment) this.fragment, (Match) obj);
            case 2:
                return MatchDetailChildOddsFragment.onOddsChanged((MatchDetailChildOddsFragment) this.fragment, (ApiOdds) obj);
            case 3:
                return MatchDetailChildStandingsFragment.onStageLoaded((MatchDetailChildStandingsFragment) this.fragment, (Stage) obj);
            case 4:
                return MatchDetailChildStatsByScopeFragment.onDataLoaded((MatchDetailChildStatsByScopeFragment) this.fragment, (Match) obj);
            default:
                return MatchDetailChildVideosFragment.observeVideoItems((MatchDetailChildVideosFragment) this.fragment, (ArrayList) obj);
        }
    }
}
