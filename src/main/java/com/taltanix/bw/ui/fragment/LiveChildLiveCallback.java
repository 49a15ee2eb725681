package com.taltanix.bw.ui.fragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches values to LiveChildLiveFragment by caseId. Ids 0 and 1 expect an ArrayList, and every
 * other id expects an Integer count.
 */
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
                return LiveChildLiveFragment.updateFavourites(this.fragment, (ArrayList) obj);
            case 1:
                return LiveChildLiveFragment.updateLiveList(this.fragment, (ArrayList) obj);
            default:
                return LiveChildLiveFragment.updateCount(this.fragment, (Integer) obj);
        }
    }
}
