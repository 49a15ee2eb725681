/*
 * Holds a LinearLayout root with two nested row bindings, a StandingsFormRowBinding and a
 * StandingsTableRowBinding, which the caller builds and passes in ready.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import formrow.StandingsFormRowBinding;

import tablerow.StandingsTableRowBinding;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StandingsFormRowBinding matchRow;

    @NonNull
    public final StandingsTableRowBinding standingsRow;

    /** The two rows under the names the standings list reads. */
    @NonNull
    public final StandingsFormRowBinding formRow;

    @NonNull
    public final StandingsTableRowBinding tableRow;

    public HeaderBinding(@NonNull LinearLayout linearLayout1,
            @NonNull StandingsFormRowBinding matchRowBinding,
            @NonNull StandingsTableRowBinding standingsRowBinding) {
        // Every argument is stored as given; the constructor does no lookup and no null check.
        this.rootView = linearLayout1;
        this.matchRow = matchRowBinding;
        this.standingsRow = standingsRowBinding;
        // formRow repeats matchRow and tableRow repeats standingsRow, so each pair names one
        // binding object and code may read either name.
        this.formRow = matchRowBinding;
        this.tableRow = standingsRowBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
