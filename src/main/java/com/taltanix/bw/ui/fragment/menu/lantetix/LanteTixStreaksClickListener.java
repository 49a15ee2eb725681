/*
 * Keeps a fragment and an index and, on each click, passes both the fragment and the clicked view
 * to one of two static LanteTixChildStreaksFragment handlers.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix;

import android.view.View;

/* Click listener that forwards to a LanteTixChildStreaksFragment handler chosen by index. */
public final class LanteTixStreaksClickListener implements View.OnClickListener {
    public final int index;
    public final LanteTixChildStreaksFragment fragment;

    public LanteTixStreaksClickListener(LanteTixChildStreaksFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Only 0 picks the today handler; any other value, negatives included, goes to tomorrow.
        switch (index) {
            case 0: LanteTixChildStreaksFragment.onTodayClicked(fragment, view); break;
            default: LanteTixChildStreaksFragment.onTomorrowClicked(fragment, view); break;
        }
    }
}
