/*
 * Keeps a fragment and an index and, on each click, passes both the fragment and the clicked view
 * to one of two static LanteTixChildTrendsFragment handlers.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix;

import android.view.View;

/* Click listener that forwards to a LanteTixChildTrendsFragment handler chosen by index. */
public final class LanteTixTrendsClickListener implements View.OnClickListener {
    public final int index;
    public final LanteTixChildTrendsFragment fragment;

    public LanteTixTrendsClickListener(LanteTixChildTrendsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Only 0 picks the today handler; any other value, negatives included, goes to tomorrow.
        switch (index) {
            case 0: LanteTixChildTrendsFragment.onTodayClicked(fragment, view); break;
            default: LanteTixChildTrendsFragment.onTomorrowClicked(fragment, view); break;
        }
    }
}
