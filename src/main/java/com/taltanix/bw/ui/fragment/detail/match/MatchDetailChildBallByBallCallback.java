/*
 * Serves two observers of the ball-by-ball comment fragment through one Kotlin Function1 class.
 * Code 0 passes a selected inning to onInningSelected, and any other code passes the parent Match
 * to onParentDataChanged. The static handler's return value is passed back unchanged.
 */
package com.taltanix.bw.ui.fragment.detail.match;

import com.taltanix.bw.data.models.api.main.Match;

import kotlin.jvm.functions.Function1;

import app.viewmodel.InningViewModel;

public final class MatchDetailChildBallByBallCallback implements Function1 {
    public final int action;
    public final MatchDetailChildCommentBallByBallFragment fragment;

    public MatchDetailChildBallByBallCallback(MatchDetailChildCommentBallByBallFragment matchDetailChildCommentBallByBallFragment, int i) {
        this.action = i;
        this.fragment = matchDetailChildCommentBallByBallFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The value is cast to this branch's type, so an observer built with the wrong
                // code fails with ClassCastException on its first value.
                return MatchDetailChildCommentBallByBallFragment.onInningSelected(this.fragment, (InningViewModel.Inning2) obj);
            default:
                return MatchDetailChildCommentBallByBallFragment.onParentDataChanged(this.fragment, (Match) obj);
        }
    }
}
