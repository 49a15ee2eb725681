/*
 * Holds a list from the lineups fragment and opens the first player when clicked. Code 0 uses the
 * home field handler and any other code uses the general field handler, each given the list and
 * the clicked view.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import android.view.View;

import java.util.ArrayList;

public final class MatchDetailChildLineupsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The list is stored as a reference, not copied, so the handlers see its contents as they are
     * at click time.
     */
    public final ArrayList items;

    public MatchDetailChildLineupsClickListener(int i, ArrayList arrayList) {
        this.action = i;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MatchDetailChildLineupsFragment.openFirstPlayerFromHomeField(this.items, view);
                return;
            default:
                MatchDetailChildLineupsFragment.openFirstPlayerFromField(this.items, view);
                return;
        }
    }
}
