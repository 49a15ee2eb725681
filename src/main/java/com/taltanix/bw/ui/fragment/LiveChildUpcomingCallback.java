/*
 * Turns two upcoming-tab updates into Kotlin callbacks. A new match list goes to the fragment's
 * adapter and then the views are refreshed. A count is stored, and then the menu view model's
 * loading state is set to true.
 */
package com.taltanix.bw.ui.fragment;

import java.util.ArrayList;

import app.viewmodel.SingleLiveDataViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveChildUpcomingCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    public final LiveChildUpcomingFragment fragment;

    public LiveChildUpcomingCallback(LiveChildUpcomingFragment liveChildUpcomingFragment, int i) {
        this.caseId = i;
        this.fragment = liveChildUpcomingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                this.fragment.getAdapter().setMatches((ArrayList) obj);
                // Runs after setMatches, so the view refresh sees the new list.
                this.fragment.setViewsOnDataChange();
                return Unit.INSTANCE;
            default:
                this.fragment.setCount((Integer) obj);
                SingleLiveDataViewModel menu = this.fragment.getMenuViewModel();
                // When the fragment has no menu view model, only the count is updated and no
                // loading state is posted.
                if (menu != null) menu.getLoadingState().postValue(true);
                return Unit.INSTANCE;
        }
    }
}
