/*
 * Holds the views of a row with a title, a spinner, a checkbox and a footer, plus several included
 * child bindings. All of them are supplied through the constructor; the row is private and
 * reachable only through getRoot.
 */
package app.ui.binding2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import headers.ChildTrendsBinding;
import app.views.ItemBetCardBinding;

public final class LoadingRowBinding implements ViewBinding {
    private final LinearLayout row;
    public final LinearLayout spinnerRow;
    public final TextView title;
    /**
     * These fields hold binding objects, not views, so their children are reached through each
     * binding's own fields.
     */
    public final ChildTrendsBinding itemState;
    public final PlayerControlsBinding controller;
    public final ItemBetCardBinding primaryAction;
    public final ItemBetCardBinding notifier;
    public final ItemBetCardBinding secondaryAction;
    /**
     * A SpinKitView from the spinkit library, which draws an animated loading indicator.
     */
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
            ItemBetCardBinding primaryAction,
            ItemBetCardBinding secondaryAction,
            ItemBetCardBinding notifier,
            TextView footer) {
        // Each assignment is by name, so the order of these lines does not matter, but the call
        // site must pass arguments in the parameter order above.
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
