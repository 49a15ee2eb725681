package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.enums.MenuPlayByPlayEnum;
import com.taltanix.bw.data.models.api.main.Match;

import kotlin.jvm.functions.Function1;

/**
 * Callback for the play-by-play fragment. Action 0 receives the parent Match; every other action
 * receives the selected menu value and must be given that enum type.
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
                return MatchDetailChildPlayByPlayFragment.onParentDataChanged(this.fragment, (Match) obj);
            default:
                return MatchDetailChildPlayByPlayFragment.onActiveMenuChanged(this.fragment, (MenuPlayByPlayEnum) obj);
        }
    }
}
