/*
 * Gives typed access to every variant container of the featured matches row at once: three footer
 * bindings, three header bindings, the two-card and three-card layouts and the RecyclerView list.
 * inflate builds the row, and bind resolves all nine children below the root. bind hands each
 * header view to CardHeaderBinding.bind and each footer view to CardFooterBinding.bind. All
 * variant containers must exist in the layout together, whatever number of matches is shown later.
 * Choosing and filling a variant is left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.CardFooterBinding;
import app.ui.binding2.CardHeaderBinding;
import com.taltanix.bw.R;

/**
 * The featured matches row (layout featured_match): one large card, two cards side by side,
 * three small cards, or a horizontal list for four and more matches.
 */
public final class FeaturedMatchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * footer1 to footer3 are distinct nested bindings, each built from its own found view. Filling
     * one footer does not touch the others.
     */
    @NonNull
    public final CardFooterBinding footer1;

    @NonNull
    public final CardFooterBinding footer2;

    @NonNull
    public final CardFooterBinding footer3;

    @NonNull
    public final LinearLayout for2Only;

    @NonNull
    public final LinearLayout for3Only;

    /**
     * Only the RecyclerView itself is exposed. No adapter or layout manager is set here, so the
     * caller has to provide both before the list can show items.
     */
    @NonNull
    public final RecyclerView for4AndMore;

    /**
     * header, header2a and header2b are three separate nested bindings, each built from its own
     * found view. Binding fails if any one of them is absent, even if a given variant would not
     * use it.
     */
    @NonNull
    public final CardHeaderBinding header;

    @NonNull
    public final CardHeaderBinding header2a;

    @NonNull
    public final CardHeaderBinding header2b;

    public FeaturedMatchBinding(@NonNull LinearLayout rootView, @NonNull CardFooterBinding footer1, @NonNull CardFooterBinding footer2, @NonNull CardFooterBinding footer3, @NonNull LinearLayout for2Only, @NonNull LinearLayout for3Only, @NonNull RecyclerView for4AndMore, @NonNull CardHeaderBinding header, @NonNull CardHeaderBinding header2a, @NonNull CardHeaderBinding header2b) {
        this.rootView = rootView;
        this.footer1 = footer1;
        this.footer2 = footer2;
        this.footer3 = footer3;
        this.for2Only = for2Only;
        this.for3Only = for3Only;
        this.for4AndMore = for4AndMore;
        this.header = header;
        this.header2a = header2a;
        this.header2b = header2b;
    }

    @NonNull
    public static FeaturedMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is done below, and it requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.featured_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeaturedMatchBinding bind(@NonNull View rootView) {
        // id records the id being searched, so the exception names the first missing child. The
        // initial 0 is never reported, since every break follows an assignment.
        int id = 0;
        missingId: {
            id = R.id.footer1;
            View footer1View = ViewBindings.findChildViewById(rootView, id);
            if (footer1View == null) {
                break missingId;
            }
            // This method checks only that the footer1 view itself exists before handing it over.
            // Any check of its inner views happens inside CardFooterBinding.bind.
            CardFooterBinding footer1 = CardFooterBinding.bind(footer1View);
            id = R.id.footer2;
            View footer2View = ViewBindings.findChildViewById(rootView, id);
            if (footer2View == null) {
                break missingId;
            }
            CardFooterBinding footer2 = CardFooterBinding.bind(footer2View);
            id = R.id.footer3;
            View footer3View = ViewBindings.findChildViewById(rootView, id);
            if (footer3View == null) {
                break missingId;
            }
            CardFooterBinding footer3 = CardFooterBinding.bind(footer3View);
            // The three variant containers are required together. A layout that drops, say,
            // for3Only fails here even if only the list variant is ever used.
            id = R.id.for2Only;
            LinearLayout for2Only = ViewBindings.findChildViewById(rootView, id);
            if (for2Only == null) {
                break missingId;
            }
            id = R.id.for3Only;
            LinearLayout for3Only = ViewBindings.findChildViewById(rootView, id);
            if (for3Only == null) {
                break missingId;
            }
            id = R.id.for4AndMore;
            RecyclerView for4AndMore = ViewBindings.findChildViewById(rootView, id);
            if (for4AndMore == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Headers are bound after all footers and containers, so a missing header is reported
            // only once everything before it in this order was found.
            CardHeaderBinding header = CardHeaderBinding.bind(headerView);
            id = R.id.header2a;
            View header2aView = ViewBindings.findChildViewById(rootView, id);
            if (header2aView == null) {
                break missingId;
            }
            CardHeaderBinding header2a = CardHeaderBinding.bind(header2aView);
            id = R.id.header2b;
            View header2bView = ViewBindings.findChildViewById(rootView, id);
            if (header2bView == null) {
                break missingId;
            }
            CardHeaderBinding header2b = CardHeaderBinding.bind(header2bView);
            // Reached only when all nine lookups and nested binds succeeded. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new FeaturedMatchBinding((LinearLayout) rootView, footer1, footer2, footer3, for2Only, for3Only, for4AndMore, header, header2a, header2b);
        }
        String missing = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the missing view, for example id/for4AndMore.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
