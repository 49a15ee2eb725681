/*
 * Handles clicks for the match detail parent fragment, passing each to one of five static handlers
 * by action code. Every handler receives the fragment and the clicked view. Codes 0 to 3 go to the
 * favourite handlers for the home and away teams, in the order home one, away one, home two, away
 * two. Any other code goes to onFeatureVideoClick.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import android.view.View;

public final class MatchDetailParentClickListener implements View.OnClickListener {
    public final int action;
    public final MatchDetailParentFragment fragment;

    public MatchDetailParentClickListener(MatchDetailParentFragment matchDetailParentFragment, int i) {
        this.action = i;
        this.fragment = matchDetailParentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MatchDetailParentFragment.onHomeTeamOneFavouriteClick(this.fragment, view);
                return;
            case 1:
                MatchDetailParentFragment.onAwayTeamOneFavouriteClick(this.fragment, view);
                return;
            case 2:
                MatchDetailParentFragment.onHomeTeamTwoFavouriteClick(this.fragment, view);
                return;
            case 3:
                MatchDetailParentFragment.onAwayTeamTwoFavouriteClick(this.fragment, view);
                return;
            // Any code outside 0 to 3 lands here, so a wrong code calls the feature video handler
            // instead of a favourite handler.
            default:
                MatchDetailParentFragment.onFeatureVideoClick(this.fragment, view);
                return;
        }
    }
}
