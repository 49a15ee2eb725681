/*
 * Dispatches a list row click to one of four behaviours chosen by an integer, using two untyped
 * slots whose meaning changes per case. The behaviours are quiz flag selection, sport selection,
 * or opening team details from a player's club or national-team history.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.simple;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltanix.bw.data.models.api.main.Team;
import com.mivenix.favourites.data.enums.Sport;

import app.core.MatchNavigator;

public final class SimpleItemClickListener implements View.OnClickListener {
    // Selects which adapter's click handler this listener forwards to.
    public final int caseId;
    /**
     * Holds the flag string, the Sport, or the career-history view holder, depending on caseId.
     */
    public final Object context;
    /**
     * Holds the quiz-flag or sport adapter, or the Team to open, depending on caseId.
     */
    public final Object data;

    public SimpleItemClickListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.context = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            // The clicked view must be a direct child of a RecyclerView, because its parent is
            // cast to one to look up the row's holder.
            case 0:
                // Here context is the flag string and data is the adapter itself.
                // The flag row's click handler exists only inside setSwitch: the row's holder sets it, then it runs.
                ((QuizFlagSelectorAdapter.ViewHolder) ((RecyclerView) view.getParent()).getChildViewHolder(view)).setSwitch((String) this.context, (QuizFlagSelectorAdapter) this.data);
                view.performClick();
                return;
            case 1:
                Sport sport = (Sport) this.context;
                SportSelectorAdapter.ViewHolder.Companion.onSportClicked(sport, (SportSelectorAdapter) this.data, view);
                return;
            case 2:
                PlayerCareerHistoryClubAdapter.ViewHolder holder = (PlayerCareerHistoryClubAdapter.ViewHolder) this.context;
                Team player = (Team) this.data;
                // The sport id comes from the holder's sport interface, while team id, name and
                // category all come from the clicked Team. The default case repeats this for the
                // national-team holder.
                MatchNavigator.INSTANCE.showTeamDetail(holder.getSportInterface().getSport().getId(), player.getTeamId(), player.getTeamName(), player.getCategoryName());
                return;
            default:
                PlayerCareerHistoryNationalAdapter.ViewHolder holder2 = (PlayerCareerHistoryNationalAdapter.ViewHolder) this.context;
                Team player2 = (Team) this.data;
                MatchNavigator.INSTANCE.showTeamDetail(holder2.getSportInterface().getSport().getId(), player2.getTeamId(), player2.getTeamName(), player2.getCategoryName());
                return;
        }
    }
}
