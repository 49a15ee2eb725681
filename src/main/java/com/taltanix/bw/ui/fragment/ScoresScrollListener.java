/*
 * Reacts to view-tree scroll changes in one of two ways. caseId 0 syncs the scores parent
 * fragment's calendar visibility, and any other value refreshes a ScrollRefreshable. obj must be
 * of the matching type, or the cast fails on the first scroll.
 */
package com.taltanix.bw.ui.fragment;

import android.view.ViewTreeObserver;

import scroll.ScrollRefreshable;

public final class ScoresScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    // Selects which scroll handler this listener forwards to.
    public final int caseId;
    public final Object obj;

    public ScoresScrollListener(int i, Object obj) {
        this.caseId = i;
        this.obj = obj;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.caseId) {
            case 0:
                ScoresParentFragment.syncCalendarVisibility((ScoresParentFragment) this.obj);
                break;
            default:
                ((ScrollRefreshable) this.obj).refresh();
                break;
        }
    }
}
