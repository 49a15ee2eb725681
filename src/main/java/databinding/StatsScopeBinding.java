/*
 * Inflates and binds the statistics by scope tab by looking up five required child views and
 * casting the root to a LinearLayout. inflate builds the view detached, adds it to parent when
 * asked, and then calls bind. The pull to refresh is a child view found by id, not the root, so
 * getRoot and swipeRefresh are different views. The first missing child stops bind with an error
 * naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The match statistics by scope tab: team abbreviations over the list, title and pull to refresh.
 */
public final class StatsScopeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView awayAbbr;

    @NonNull
    public final TextView homeAbbr;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView title;

    public StatsScopeBinding(@NonNull LinearLayout rootView, @NonNull TextView awayAbbr, @NonNull TextView homeAbbr, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title) {
        this.rootView = rootView;
        this.awayAbbr = awayAbbr;
        this.homeAbbr = homeAbbr;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
    }

    @NonNull
    public static StatsScopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so the root bind receives is
        // the layout's own root and not parent.
        View root = inflater.inflate(R.layout.stats_scope, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is awayAbbr, homeAbbr, recyclerView, swipeRefresh, title. For example, if
     * only title is missing, the four earlier lookups succeed, and the error then names title.
     */
    @NonNull
    public static StatsScopeBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.awayAbbr;
            TextView awayAbbr = ViewBindings.findChildViewById(rootView, id);
            if (awayAbbr == null) {
                break missingId;
            }
            id = R.id.homeAbbr;
            TextView homeAbbr = ViewBindings.findChildViewById(rootView, id);
            if (homeAbbr == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The refresh layout is looked up as a descendant of the root, so the root itself is
            // never matched here even if it carries this id.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new StatsScopeBinding((LinearLayout) rootView, awayAbbr, homeAbbr, recyclerView, swipeRefresh, title);
        }
        // id still holds the id of the failed lookup, which gives the message its resource name.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
