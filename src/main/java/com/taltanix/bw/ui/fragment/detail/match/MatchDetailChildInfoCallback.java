/*
 * Routes the info fragment's observed values to its static handlers by a fixed action code. Code 0
 * is for match data, code 1 for the lineup groups state, and any other code for the predictions
 * list. Each handler's result is returned unchanged.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.viewmodel.MatchLineupGroups;

public final class MatchDetailChildInfoCallback implements Function1 {
    public final int action;
    public final MatchDetailChildInfoFragment fragment;

    public MatchDetailChildInfoCallback(MatchDetailChildInfoFragment matchDetailChildInfoFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 2 and above, and negative codes, all reach handlePredictions, which needs the
        // value to be an ArrayList.
        switch (this.action) {
            case 0:
                return MatchDetailChildInfoFragment.handleMatchData(this.fragment, (Match) obj);
            case 1:
                return MatchDetailChildInfoFragment.handleInfoState(this.fragment, (MatchLineupGroups) obj);
            default:
                return MatchDetailChildInfoFragment.handlePredictions(this.fragment, (ArrayList) obj);
        }
    }
}
