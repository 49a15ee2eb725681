/*
 * Holds one statistics row, a title plus home, away and total TextViews under a LinearLayout. The
 * constructor stores them unchecked, and getRoot exposes the private root.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatsRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView homeValueText;
    public final TextView awayValueText;
    public final TextView totalText;
    
    /**
     * Home comes before away in the parameter list; both are TextViews, so swapped arguments would
     * compile.
     */
    public StatsRowBinding(LinearLayout rootView, TextView titleText, TextView homeValueText, TextView awayValueText, TextView totalText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.homeValueText = homeValueText;
        this.awayValueText = awayValueText;
        this.totalText = totalText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
