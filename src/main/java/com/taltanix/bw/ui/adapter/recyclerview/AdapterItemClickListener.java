/*
 * Routes clicks from many kinds of list rows through one listener class. The integer action picks
 * a row handler, and the two untyped fields are cast to the types that handler expects. Action,
 * target and data are fixed at construction, so each row binding builds a listener holding that
 * row's objects. Any action value outside 0 to 10 falls to the home lineup handler. A target or
 * data of the wrong type for its action makes the cast throw ClassCastException when the click
 * arrives, not when the listener is built.
 */
package com.taltanix.bw.ui.adapter.recyclerview;

import android.view.View;

import com.taltanix.bw.data.models.LineupPlayer;
import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.api.main.shared.TopScorer;
import com.mivenix.favourites.data.enums.Sport;

public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Handler selector: 0 and 1 are head-to-head rows, 2 to 6 media cards, 7 standings, 8 top
     * scorers, 9 stats, 10 the away lineup, anything else the home lineup.
     */
    public final int action;
    /**
     * First argument to the chosen handler: a Sport for action 0, otherwise the row's view holder,
     * cast per case.
     */
    public final Object target;
    /**
     * Row payload for the handler, such as a Match, TopScorer, LineupPlayer or an adapter item.
     */
    public final Object data;

    public AdapterItemClickListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Match match = (Match) data;
                // Only this case takes a sport instead of a holder as its target, so a listener
                // built as (0, sport, match) works with no holder at all.
                MatchH2hChildAdapter.ViewHolder.Companion.onMatchClick((Sport) target, match, v);
                break;
            case 1:
                MatchH2hParentAdapter.ViewHolder.Companion.onStageClick((MatchH2hParentAdapter.ViewHolder) target, (Match) data, v);
                break;
            case 2:
                MediaNewsRecyclerAdapter.BigViewHolder.onItemClick((MediaNewsRecyclerAdapter.BigViewHolder) target, (MediaNewsRecyclerAdapter.AdapterItem) data, v);
                break;
            case 3:
                MediaNewsRecyclerAdapter.SmallViewHolder.onItemClick((MediaNewsRecyclerAdapter.SmallViewHolder) target, (MediaNewsRecyclerAdapter.AdapterItem) data, v);
                break;
            case 4:
                MediaSocialRecyclerAdapter.FacebookViewHolder.onCardClick((MediaSocialRecyclerAdapter.FacebookViewHolder) target, (MediaSocialRecyclerAdapter.AdapterItem) data, v);
                break;
            case 5:
                MediaSocialRecyclerAdapter.InstagramViewHolder.onCardClick((MediaSocialRecyclerAdapter.InstagramViewHolder) target, (MediaSocialRecyclerAdapter.AdapterItem) data, v);
                break;
            case 6:
                MediaSocialRecyclerAdapter.YoutubeViewHolder.onCardClick((MediaSocialRecyclerAdapter.YoutubeViewHolder) target, (MediaSocialRecyclerAdapter.AdapterItem) data, v);
                break;
            case 7:
                SharedStandingsAdapter.TeamViewHolder.onRowClick((SharedStandingsAdapter.TeamViewHolder) target, (SharedStandingsAdapter.AdapterItem) data, v);
                break;
            case 8:
                StageTopScorersAdapter.ContentViewHolder.onScorerClick((StageTopScorersAdapter.ContentViewHolder) target, (TopScorer) data, v);
                break;
            case 9:
                StatsAdapter.ContentViewHolder.onPlayerStatsClick((StatsAdapter.ContentViewHolder) target, (StatsAdapter.AdapterItem) data, v);
                break;
            case 10:
                MatchLineupsAwayAdapter.ViewHolder.onPlayerClick((MatchLineupsAwayAdapter.ViewHolder) target, (LineupPlayer) data, v);
                break;
            // Catches 11 and every unlisted code, including negative ones.
            default:
                MatchLineupsHomeAdapter.ViewHolder.onPlayerClick((MatchLineupsHomeAdapter.ViewHolder) target, (LineupPlayer) data, v);
                break;
        }
    }
}
