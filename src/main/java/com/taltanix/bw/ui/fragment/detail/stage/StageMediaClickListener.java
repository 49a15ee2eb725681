/*
 * Routes clicks on the stage media fragment's news and social tabs to that fragment's static
 * handlers, passing the clicked view through unchanged.
 */
package com.taltanix.bw.ui.fragment.detail.stage;

import android.view.View;

public final class StageMediaClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final StageDetailChildMediaFragment fragment;

    public StageMediaClickListener(StageDetailChildMediaFragment stageDetailChildMediaFragment, int i) {
        this.id = i;
        this.fragment = stageDetailChildMediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 is the news tab, and any other id is treated as the social tab, so only two
        // behaviours exist.
        switch (this.id) {
            case 0:
                StageDetailChildMediaFragment.onNewsTabClick(this.fragment, view);
                return;
            default:
                StageDetailChildMediaFragment.onSocialTabClick(this.fragment, view);
                return;
        }
    }
}
