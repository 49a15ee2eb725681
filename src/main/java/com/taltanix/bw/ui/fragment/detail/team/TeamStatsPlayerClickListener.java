/*
 * Routes clicks in the team player statistics fragment to its stage button or group button handler
 * and passes the clicked view along.
 */
package com.taltanix.bw.ui.fragment.detail.team;

import android.view.View;

public final class TeamStatsPlayerClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final TeamDetailChildStatsPlayerFragment fragment;

    public TeamStatsPlayerClickListener(TeamDetailChildStatsPlayerFragment teamDetailChildStatsPlayerFragment, int i) {
        this.id = i;
        this.fragment = teamDetailChildStatsPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 handles the stage button, and any other id, not only 1, is handled as the group
        // button.
        switch (this.id) {
            case 0:
                TeamDetailChildStatsPlayerFragment.onStageButtonClick(this.fragment, view);
                return;
            default:
                TeamDetailChildStatsPlayerFragment.onGroupButtonClick(this.fragment, view);
                return;
        }
    }
}
