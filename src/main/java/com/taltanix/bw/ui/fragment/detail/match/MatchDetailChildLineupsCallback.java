/*
 * One Function1 type serves ten lineup observers of a single fragment, each picking a bind method
 * by action code. Code 0 binds the match. Codes 1 to 8 each bind one ArrayList section: starting
 * lineup, home substitutions, away substitutions, substitutes, coaches, injured, suspended and
 * squads. Any other code binds the refresh flag as a Boolean. The handler's return value passes
 * straight through.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MatchDetailChildLineupsCallback implements Function1 {
    public final int action;
    public final MatchDetailChildLineupsFragment fragment;

    public MatchDetailChildLineupsCallback(MatchDetailChildLineupsFragment matchDetailChildLineupsFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildLineupsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 1 to 8 share one ArrayList cast, so a wrong code among them binds a list into
        // another section without any error. Only code 0 and the default branch fail fast when the
        // value has the wrong type.
        switch (this.action) {
            case 0:
                return MatchDetailChildLineupsFragment.bindMatch(this.fragment, (Match) obj);
            case 1:
                return MatchDetailChildLineupsFragment.bindStartingLineup(this.fragment, (ArrayList) obj);
            case 2:
                return MatchDetailChildLineupsFragment.bindSubstitutionsHome(this.fragment, (ArrayList) obj);
            case 3:
                return MatchDetailChildLineupsFragment.bindSubstitutionsAway(this.fragment, (ArrayList) obj);
            case 4:
                return MatchDetailChildLineupsFragment.bindSubstitutes(this.fragment, (ArrayList) obj);
            case 5:
                return MatchDetailChildLineupsFragment.bindCoaches(this.fragment, (ArrayList) obj);
            case 6:
                return MatchDetailChildLineupsFragment.bindInjured(this.fragment, (ArrayList) obj);
            case 7:
                return MatchDetailChildLineupsFragment.bindSuspended(this.fragment, (ArrayList) obj);
            case 8:
                return MatchDetailChildLineupsFragment.bindSquads(this.fragment, (ArrayList) obj);
            default:
                return MatchDetailChildLineupsFragment.bindRefreshState(this.fragment, (Boolean) obj);
        }
    }
}
