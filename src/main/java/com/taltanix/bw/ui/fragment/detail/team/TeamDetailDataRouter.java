/*
 * Delivers loaded team data to one of five team detail fragments through a single Function1 and
 * returns the fragment handler's result. The id fixes both the handler and the casts applied to
 * the fragment and the argument.
 */
package com.taltanix.bw.ui.fragment.detail.team;

import com.taltanix.bw.data.models.detail.TeamDetail;
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TeamDetailDataRouter implements Function1 {
    // Selects which fragment callback invoke() dispatches to
    public final int id;
    public final ExtendedCoreFragment fragment;

    public TeamDetailDataRouter(ExtendedCoreFragment extendedCoreFragment, int i) {
        this.id = i;
        this.fragment = extendedCoreFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 2 and the default expect a TeamDetail, while id 3 expects an ArrayList of
        // videos. Any id above 3 or below 0 reaches the parent fragment, which then must be the
        // stored fragment.
        switch (this.id) {
            case 0:
                return TeamDetailChildResultFragment.onTeamDetailChanged((TeamDetailChildResultFragment) this.fragment, (TeamDetail) obj);
            case 1:
                return TeamDetailChildStatsPlayerFragment.onTeamDetailLoaded((TeamDetailChildStatsPlayerFragment) this.fragment, (TeamDetail) obj);
            case 2:
                return TeamDetailChildUpcomingFragment.onTeamDetailChanged((TeamDetailChildUpcomingFragment) this.fragment, (TeamDetail) obj);
            case 3:
                return TeamDetailChildVideosFragment.onVideosChanged((TeamDetailChildVideosFragment) this.fragment, (ArrayList) obj);
            default:
                return TeamDetailParentFragment.onDetailLoaded((TeamDetailParentFragment) this.fragment, (TeamDetail) obj);
        }
    }
}
