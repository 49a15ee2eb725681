/*
 * Routes one incoming value to a stage detail fragment's static handler, so a single Function1
 * class serves seven fragment types. The constructor stores a fragment and an id. invoke() casts
 * both the fragment and the value to the types that id expects and returns whatever the handler
 * returns.
 */
package com.taltanix.bw.ui.fragment.detail.stage;

import com.taltanix.bw.data.models.api.main.Stage;
import com.taltanix.bw.data.models.shared.StageDrawRawData;
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StageDetailDataRouter implements Function1 {
    // Selects which fragment callback invoke() dispatches to
    public final int id;
    /**
     * Held as the common base type, this is downcast in each case, so it must be the concrete
     * fragment its id expects or invoke() throws ClassCastException.
     */
    public final ExtendedCoreFragment fragment;

    public StageDetailDataRouter(ExtendedCoreFragment extendedCoreFragment, int i) {
        this.id = i;
        this.fragment = extendedCoreFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 to 5 pick a child fragment, and any other id goes to the parent fragment with a
        // Stage. Id 0 takes draw data, id 5 takes an ArrayList of videos, and the rest take a
        // Stage.
        switch (this.id) {
            case 0:
                return StageDetailChildDrawFragment.onDrawDataReceived((StageDetailChildDrawFragment) this.fragment, (StageDrawRawData) obj);
            case 1:
                return StageDetailChildResultFragment.onStageLoaded((StageDetailChildResultFragment) this.fragment, (Stage) obj);
            case 2:
                return StageDetailChildStatsPlayerFragment.onStageChanged((StageDetailChildStatsPlayerFragment) this.fragment, (Stage) obj);
            case 3:
                return StageDetailChildStatsTeamFragment.onStageLoaded((StageDetailChildStatsTeamFragment) this.fragment, (Stage) obj);
            case 4:
                return StageDetailChildUpcomingFragment.handleStage((StageDetailChildUpcomingFragment) this.fragment, (Stage) obj);
            case 5:
                return StageDetailChildVideosFragment.setVideosItems((StageDetailChildVideosFragment) this.fragment, (ArrayList) obj);
            default:
                return StageDetailParentFragment.onStageChanged((StageDetailParentFragment) this.fragment, (Stage) obj);
        }
    }
}
