package com.taltanix.bw.ui.fragment;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to LiveParentFragment. Id 0 expects a Boolean, while 1 and any other id expect an
 * Integer, and a mismatched argument throws ClassCastException.
 */
public final class LiveParentCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    public final LiveParentFragment fragment;

    public LiveParentCallback(LiveParentFragment liveParentFragment, int i) {
        this.caseId = i;
        this.fragment = liveParentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return LiveParentFragment.onParentReadyChanged(this.fragment, (Boolean) obj);
            case 1:
                return LiveParentFragment.onLiveReadyChanged(this.fragment, (Integer) obj);
            default:
                return LiveParentFragment.onUpcomingReadyChanged(this.fragment, (Integer) obj);
        }
    }
}
