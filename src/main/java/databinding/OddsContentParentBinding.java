/*
 * Holds the views of one odds market group, filled through the constructor only, with getRoot
 * returning the LinearLayout given first. Home and away each get their own bet return text, while
 * both share the single betReturn layout and its divider.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;
import androidx.viewbinding.ViewBinding;

/**
 * One odds market group: its title, the outcome rows, "see all", and the bet return line of
 * each side with its divider.
 */
public final class OddsContentParentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView awayBetReturnDescriptionTextView;

    @NonNull
    public final LinearLayout betReturn;

    /**
     * This field is a nested binding object, not a View, so the divider's own views are reached
     * through it rather than directly.
     */
    @NonNull
    public final AdapterComponentDividerBinding betReturnDividerLayout;

    @NonNull
    public final TextView homeBetReturnDescriptionTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout seeAllLayout;

    @NonNull
    public final TextView titleTextView;

    /**
     * Arguments follow the field order, not the screen order, so the home text comes after the
     * divider even though the away text comes first.
     */
    public OddsContentParentBinding(@NonNull LinearLayout rootView, @NonNull TextView awayBetReturnDescriptionTextView, @NonNull LinearLayout betReturn, @NonNull AdapterComponentDividerBinding betReturnDividerLayout, @NonNull TextView homeBetReturnDescriptionTextView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout seeAllLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.awayBetReturnDescriptionTextView = awayBetReturnDescriptionTextView;
        this.betReturn = betReturn;
        this.betReturnDividerLayout = betReturnDividerLayout;
        this.homeBetReturnDescriptionTextView = homeBetReturnDescriptionTextView;
        this.recyclerView = recyclerView;
        this.seeAllLayout = seeAllLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
