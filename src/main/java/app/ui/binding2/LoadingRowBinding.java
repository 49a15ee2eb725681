package app.ui.binding2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import trends.ChildTrendsBinding;
import app.ui3.FavouriteSportBinding;

public final class LoadingRowBinding implements i2.a_2 {
    private final LinearLayout row;
    public final LinearLayout spinnerRow;
    public final TextView title;
    public final ChildTrendsBinding itemState;
    public final PlayerControlsBinding controller;
    public final FavouriteSportBinding primaryAction;
    public final com.google.firebase.messaging.p_2 notifier;
    public final FavouriteSportBinding secondaryAction;
    public final SpinKitView spinner;
    public final CheckBox checkbox;
    public final TextView footer;

    /**
     * Parameter order differs from field order, and the root is the row. The two action
     * bindings share a type and sit apart in the list, as do title and footer, so swapped
     * arguments still compile.
     */
    public LoadingRowBinding(
            LinearLayout row,
            TextView title,
            LinearLayout spinnerRow,
            SpinKitView spinner,
            CheckBox checkbox,
            ChildTrendsBinding itemState,
            PlayerControlsBinding controller,
            FavouriteSportBinding primaryAction,
            FavouriteSportBinding secondaryAction,
            com.google.firebase.messaging.p_2 notifier,
            TextView footer) {
        this.row = row;
        this.spinnerRow = spinnerRow;
        this.title = title;
        this.spinner = spinner;
        this.checkbox = checkbox;
        this.itemState = itemState;
        this.controller = controller;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.notifier = notifier;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return row;
    }
}
