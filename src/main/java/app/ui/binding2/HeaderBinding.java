package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import i2.a_2;

import app.ui.match.MatchRowBinding;

import app.ui3.StandingsRowBinding;

public final class HeaderBinding implements a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MatchRowBinding matchRow;

    @NonNull
    public final StandingsRowBinding standingsRow;

    /**
     * Holds two nested row bindings under one root LinearLayout; each row's views are reached
     * through its own binding.
     */
    public HeaderBinding(@NonNull LinearLayout linearLayout1,
            @NonNull MatchRowBinding matchRowBinding,
            @NonNull StandingsRowBinding standingsRowBinding) {
        this.rootView = linearLayout1;
        this.matchRow = matchRowBinding;
        this.standingsRow = standingsRowBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
