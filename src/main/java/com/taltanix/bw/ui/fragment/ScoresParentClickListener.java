/*
 * Routes clicks on the scores parent screen's calendar controls to its static handlers, passing
 * the fragment and the clicked view. caseId 0 opens the calendar tab, 1 closes it, and any other
 * value jumps to today.
 */
package com.taltanix.bw.ui.fragment;

import android.view.View;

public final class ScoresParentClickListener implements View.OnClickListener {
    // Selects which fragment click handler this listener forwards to.
    public final int caseId;
    public final ScoresParentFragment fragment;

    public ScoresParentClickListener(ScoresParentFragment scoresParentFragment, int i) {
        this.caseId = i;
        this.fragment = scoresParentFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0:
                ScoresParentFragment.openCalendarTab(this.fragment, it);
                return;
            case 1:
                ScoresParentFragment.closeCalendarTab(this.fragment, it);
                return;
            default:
                ScoresParentFragment.goToToday(this.fragment, it);
                return;
        }
    }
}
