/*
 * Wraps one odds market row by looking up eleven child views in bind and keeping them in fields,
 * with the root cast to a LinearLayout. Each of the three outcomes is a box plus two texts, and
 * the row also has an outer odds layout and a separate click target. Lookups run in a fixed order,
 * and the first one that returns null stops the method and raises an error naming that id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * One odds market row: up to three outcomes, each a box with its title (a) and price (b).
 */
public final class OddsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The clickTarget view is held apart from the three outcome boxes, so a listener set on it
     * does not cover clicks on the boxes themselves.
     */
    @NonNull
    public final LinearLayout clickTarget;

    @NonNull
    public final LinearLayout odds;

    @NonNull
    public final LinearLayout odds1;

    @NonNull
    public final TextView odds1a;

    @NonNull
    public final TextView odds1b;

    @NonNull
    public final LinearLayout odds2;

    @NonNull
    public final TextView odds2a;

    @NonNull
    public final TextView odds2b;

    @NonNull
    public final LinearLayout odds3;

    @NonNull
    public final TextView odds3a;

    @NonNull
    public final TextView odds3b;

    public OddsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickTarget, @NonNull LinearLayout odds, @NonNull LinearLayout odds1, @NonNull TextView odds1a, @NonNull TextView odds1b, @NonNull LinearLayout odds2, @NonNull TextView odds2a, @NonNull TextView odds2b, @NonNull LinearLayout odds3, @NonNull TextView odds3a, @NonNull TextView odds3b) {
        this.rootView = rootView;
        this.clickTarget = clickTarget;
        this.odds = odds;
        this.odds1 = odds1;
        this.odds1a = odds1a;
        this.odds1b = odds1b;
        this.odds2 = odds2;
        this.odds2a = odds2a;
        this.odds2b = odds2b;
        this.odds3 = odds3;
        this.odds3a = odds3a;
        this.odds3b = odds3b;
    }

    /**
     * Every one of the eleven views is required, even the third outcome, so a row layout that
     * leaves out odds3 cannot be bound by this method at all.
     */
    @NonNull
    public static OddsItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id = 0;
        // The labelled block lets each failed lookup jump straight to the error code below without
        // nesting eleven ifs.
        missingId: {
            id = R.id.clickTarget;
            LinearLayout clickTarget = ViewBindings.findChildViewById(rootView, id);
            if (clickTarget == null) {
                // For example, if odds2a is missing, id is R.id.odds2a here, the lookups of odds2b
                // through odds3b never run, and the message names odds2a.
                break missingId;
            }
            id = R.id.odds;
            LinearLayout odds = ViewBindings.findChildViewById(rootView, id);
            if (odds == null) {
                break missingId;
            }
            id = R.id.odds1;
            LinearLayout odds1 = ViewBindings.findChildViewById(rootView, id);
            if (odds1 == null) {
                break missingId;
            }
            id = R.id.odds1a;
            TextView odds1a = ViewBindings.findChildViewById(rootView, id);
            if (odds1a == null) {
                break missingId;
            }
            id = R.id.odds1b;
            TextView odds1b = ViewBindings.findChildViewById(rootView, id);
            if (odds1b == null) {
                break missingId;
            }
            id = R.id.odds2;
            LinearLayout odds2 = ViewBindings.findChildViewById(rootView, id);
            if (odds2 == null) {
                break missingId;
            }
            id = R.id.odds2a;
            TextView odds2a = ViewBindings.findChildViewById(rootView, id);
            if (odds2a == null) {
                break missingId;
            }
            id = R.id.odds2b;
            TextView odds2b = ViewBindings.findChildViewById(rootView, id);
            if (odds2b == null) {
                break missingId;
            }
            id = R.id.odds3;
            LinearLayout odds3 = ViewBindings.findChildViewById(rootView, id);
            if (odds3 == null) {
                break missingId;
            }
            id = R.id.odds3a;
            TextView odds3a = ViewBindings.findChildViewById(rootView, id);
            if (odds3a == null) {
                break missingId;
            }
            id = R.id.odds3b;
            TextView odds3b = ViewBindings.findChildViewById(rootView, id);
            if (odds3b == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here even when every child was found.
            return new OddsItemBinding((LinearLayout) rootView, clickTarget, odds, odds1, odds1a, odds1b, odds2, odds2a, odds2b, odds3, odds3a, odds3b);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name rather than a number.
        String missing = rootView.getResources().getResourceName(id);
        // A missing child surfaces as a NullPointerException thrown at bind time, instead of as a
        // null field that fails later.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
