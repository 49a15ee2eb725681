/*
 * Holds the views of one top stats row, filled through the constructor only, with the outer
 * LinearLayout returned by getRoot. The row carries an inner container plus a footer with an
 * expand text.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the top stats list: rank, icon, participant and team, the value, and the
 * expand footer.
 */
public final class StatsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * expandText sits with footerLayout, so hiding the footer also hides this text, provided it
     * lies inside that layout.
     */
    @NonNull
    public final TextView expandText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView participant;

    @NonNull
    public final TextView rank;

    @NonNull
    public final TextView stat;

    @NonNull
    public final TextView teamName;

    /**
     * Six of the nine arguments are TextViews or LinearLayouts in alphabetical order, so similar
     * neighbours can be swapped without a compile error.
     */
    public StatsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView expandText, @NonNull LinearLayout footerLayout, @NonNull ImageView itemIcon, @NonNull TextView participant, @NonNull TextView rank, @NonNull TextView stat, @NonNull TextView teamName) {
        this.rootView = rootView;
        this.container = container;
        this.expandText = expandText;
        this.footerLayout = footerLayout;
        this.itemIcon = itemIcon;
        this.participant = participant;
        this.rank = rank;
        this.stat = stat;
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
