/*
 * Forwards the match detail parent fragment's observed values. Code 0 passes a Boolean refresh
 * signal to onRefreshSignal, and any other code passes the current Match to onMatchChanged. The
 * handler's result is returned unchanged.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import kotlin.jvm.functions.Function1;

public final class MatchDetailParentCallback implements Function1 {
    public final int action;
    public final MatchDetailParentFragment fragment;

    public MatchDetailParentCallback(MatchDetailParentFragment matchDetailParentFragment, int i) {
        this.action = i;
        this.fragment = matchDetailParentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return MatchDetailParentFragment.onRefreshSignal(this.fragment, (Boolean) obj);
            // A value that is not a Match throws ClassCastException here.
            default:
                return MatchDetailParentFragment.onMatchChanged(this.fragment, (Match) obj);
        }
    }
}
