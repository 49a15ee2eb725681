/*
 * Feeds the team squad fragment three kinds of loaded data through one Function1 class: a
 * TeamDetail, a ListPair and TeamLineupGroups. The id set at construction chooses which handler
 * runs and how the argument is cast, and invoke() returns that handler's result.
 */
package com.taltanix.bw.ui.fragment.detail.team;

import com.taltanix.bw.data.models.detail.TeamDetail;

import kotlin.jvm.functions.Function1;

import app.viewmodel.ListPair;
import app.viewmodel.TeamLineupGroups;

public final class TeamSquadDataRouter implements Function1 {
    // Selects which fragment callback invoke() dispatches to
    public final int id;
    public final TeamDetailChildSquadFragment fragment;

    public TeamSquadDataRouter(TeamDetailChildSquadFragment teamDetailChildSquadFragment, int i) {
        this.id = i;
        this.fragment = teamDetailChildSquadFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any id other than 0 or 1 expects TeamLineupGroups, so a mismatched argument throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return TeamDetailChildSquadFragment.onDetailLoaded(this.fragment, (TeamDetail) obj);
            case 1:
                return TeamDetailChildSquadFragment.onCoachesAndSquadLoaded(this.fragment, (ListPair) obj);
            default:
                return TeamDetailChildSquadFragment.onPositionsLoaded(this.fragment, (TeamLineupGroups) obj);
        }
    }
}
