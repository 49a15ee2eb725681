/*
 * Feeds head-to-head data into its fragment by action code. Code 0 gives the adapter the parent
 * match's wh2h list and the two teams. Any other code takes a loaded H2h: it stops the
 * swipe-refresh spinner, stores the data, and then redraws the views and buttons.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.h2h.H2h;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MatchDetailChildH2HCallback implements Function1 {
    public final int action;
    public final MatchDetailChildH2HFragment fragment;

    public MatchDetailChildH2HCallback(MatchDetailChildH2HFragment matchDetailChildH2HFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildH2HFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                Match match = (Match) obj;
                // A null Match is not skipped: the adapter receives null items together with the
                // current home and away teams.
                this.fragment.getWh2hAdapter().setItems(match != null ? match.getWh2h() : null, this.fragment.getHomeTeam(), this.fragment.getAwayTeam());
                return Unit.INSTANCE;
            default:
                // The spinner is switched off first. setData then runs before setViewsOnDataChange
                // and setButtons, which are called in that order.
                this.fragment.getBinding().swipeRefresh.setRefreshing(false);
                this.fragment.setData((H2h) obj);
                this.fragment.setViewsOnDataChange();
                this.fragment.setButtons();
                return Unit.INSTANCE;
        }
    }
}
