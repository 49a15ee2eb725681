/*
 * Adapts three live-tab fragment updates to Kotlin one-argument functions, each returning Unit.
 * caseId 0 passes a list to the favourites update, 1 passes a list to the live-list update, and
 * any other value passes an Integer to the count update.
 */
package com.taltanix.bw.ui.fragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveChildLiveCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    public final LiveChildLiveFragment fragment;

    public LiveChildLiveCallback(LiveChildLiveFragment liveChildLiveFragment, int i) {
        this.caseId = i;
        this.fragment = liveChildLiveFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // The fragment is passed both as receiver and as first argument, as the update
                // methods take it.
                this.fragment.updateFavourites(this.fragment, (ArrayList) obj);
                return Unit.INSTANCE;
            case 1:
                this.fragment.updateLiveList(this.fragment, (ArrayList) obj);
                return Unit.INSTANCE;
            default:
                this.fragment.updateCount(this.fragment, (Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
