/*
 * Forwards clicks to one of two stage statistics fragments, player or team, choosing by the stored
 * id and passing the clicked view along.
 */
package com.taltanix.bw.ui.fragment.detail.stage;

import android.view.View;

import com.taltanix.bw.ui.fragment.base.BaseChildFragment;

public final class StageStatsClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    /**
     * Typed as the shared base, this is downcast by id, so pairing id 0 with anything but the
     * player stats fragment throws ClassCastException on click.
     */
    public final BaseChildFragment fragment;

    public StageStatsClickListener(BaseChildFragment baseChildFragment, int i) {
        this.id = i;
        this.fragment = baseChildFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                StageDetailChildStatsPlayerFragment.onStatsButtonClick((StageDetailChildStatsPlayerFragment) this.fragment, view);
                return;
            default:
                StageDetailChildStatsTeamFragment.handleInitViewsClick((StageDetailChildStatsTeamFragment) this.fragment, view);
                return;
        }
    }
}
