/*
 * Wraps the two list updates of the scores child fragment as Kotlin callbacks. caseId 0 sends the
 * featured list and any other value sends the main scores list. Each returns whatever the
 * fragment's static handler returns.
 */
package com.taltanix.bw.ui.fragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ScoresChildCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int caseId;
    public final ScoresChildFragment fragment;

    public ScoresChildCallback(ScoresChildFragment scoresChildFragment, int i) {
        this.caseId = i;
        this.fragment = scoresChildFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return ScoresChildFragment.onFeaturedListChanged(this.fragment, (ArrayList) obj);
            default:
                return ScoresChildFragment.onScoresListChanged(this.fragment, (ArrayList) obj);
        }
    }
}
