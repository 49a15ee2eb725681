package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for the play-by-play fragment. Action 0 receives the parent Match; every other action
 * receives the selected menu value, which it does not read.
 */
public final class MatchDetailChildPlayByPlayCallback implements Function1 {
    public final int action;
    public final MatchDetailChildPlayByPlayFragment fragment;

    public MatchDetailChildPlayByPlayCallback(MatchDetailChildPlayByPlayFragment matchDetailChildPlayByPlayFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildPlayByPlayFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                this.fragment.setParentData((Match) obj);
                this.fragment.processData();
                return Unit.INSTANCE;
            default:
                this.fragment.setButtons();
                this.fragment.processData();
                return Unit.INSTANCE;
        }
    }
}
