/*
 * Forwards readiness changes to the live parent fragment as a Kotlin callback. caseId 0 takes a
 * Boolean for the parent's own state, 1 takes an Integer for the live child, and any other value
 * takes an Integer for the upcoming child.
 */
package com.taltanix.bw.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                this.fragment.onParentReadyChanged((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                this.fragment.onLiveReadyChanged((Integer) obj);
                return Unit.INSTANCE;
            default:
                // Any caseId above 1, and any negative one, lands here.
                this.fragment.onUpcomingReadyChanged((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
