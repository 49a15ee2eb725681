/*
 * Handles tab clicks for the media fragment. Code 0 switches the active section to News, and any
 * other code switches it to Social, by calling switchActive with the matching Active value.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import android.view.View;

public final class MatchDetailChildMediaClickListener implements View.OnClickListener {
    public final int action;
    public final MatchDetailChildMediaFragment fragment;

    public MatchDetailChildMediaClickListener(MatchDetailChildMediaFragment matchDetailChildMediaFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.switchActive(MatchDetailChildMediaFragment.Active.News);
                return;
            // Every nonzero code, negative codes included, selects Social.
            default:
                this.fragment.switchActive(MatchDetailChildMediaFragment.Active.Social);
                return;
        }
    }
}
