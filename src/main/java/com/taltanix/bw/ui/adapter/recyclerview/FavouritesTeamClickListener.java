/*
 * Handles two clicks on a favourite team row. Action 0 toggles the favourite through the holder.
 * Any other action opens the team detail screen unless the row's sport is tennis. The sport is
 * read from the holder's sport interface at click time, so the check uses whatever sport the
 * holder reports when tapped.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import app.core.MatchNavigator;
import com.mivenix.favourites.data.enums.Sport;

import com.taltanix.bw.data.models.api.main.Team;
import com.taltanix.bw.ui.adapter.recyclerview.FavouritesTeamsAdapter.ViewHolder;

public final class FavouritesTeamClickListener implements View.OnClickListener {
    public final int action;
    public final ViewHolder holder;
    public final Team team;

    public FavouritesTeamClickListener(ViewHolder holder, Team team, int action) {
        this.action = action;
        this.holder = holder;
        this.team = team;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Same toggle path as the stage listener: the holder's binding and the team go to
                // the holder's favourite handler.
                holder.onFavouriteClick(holder.getBinding(), team);
                break;
            default:
                // As the row's own click: the team opens, except for tennis rows.
                if (holder.getSportInterface().getSport() != Sport.TENNIS) {
                    // The sport id comes first, then the team id, name and category name; the
                    // sport is looked up twice, once for the tennis test and once here.
                    MatchNavigator.INSTANCE.showTeamDetail(holder.getSportInterface().getSport().getId(), team.getTeamId(), team.getTeamName(), team.getCategoryName());
                }
                break;
        }
    }
}
