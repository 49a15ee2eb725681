/*
 * Sends clicks on the team media fragment's news and social tabs to its static handlers, together
 * with the clicked view.
 */
package com.taltanix.bw.ui.fragment.detail.team;

import android.view.View;

public final class TeamMediaClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final TeamDetailChildMediaFragment fragment;

    public TeamMediaClickListener(TeamDetailChildMediaFragment teamDetailChildMediaFragment, int i) {
        this.id = i;
        this.fragment = teamDetailChildMediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 reaches the news handler, and every other value falls through to the social
        // one, so an unexpected id acts as the social tab.
        switch (this.id) {
            case 0:
                TeamDetailChildMediaFragment.onNewsTabClick(this.fragment, view);
                return;
            default:
                TeamDetailChildMediaFragment.onSocialTabClick(this.fragment, view);
                return;
        }
    }
}
