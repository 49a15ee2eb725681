/*
 * Holds the views of a quiz option row as final fields, set once by the constructor. Nothing here
 * looks views up, so the caller must pass the root and both children already found.
 */
package app.stats;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One quiz option row: the option as a radio button and the divider under it.
 */
public final class ChildStatsTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioButton optionTitle;

    public ChildStatsTabsBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull RadioButton optionTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.optionTitle = optionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
