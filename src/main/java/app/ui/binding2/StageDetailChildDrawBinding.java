/*
 * Holds typed references to the views of the stage draw tab so callers skip repeated lookups.
 * inflate builds the layout and hands the root to bind. bind looks up each of the six child views
 * in a fixed order and either returns a binding or throws naming the first one absent. The
 * instance only stores references, and getRoot returns the root LinearLayout for a fragment to use
 * as its view.
 */
package app.ui.binding2;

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

import com.google.android.material.tabs.TabLayout;
import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * The stage draw tab (fragment_stage_detail_child_draw): match type tabs, round tabs in
 * linearLayout, the draw list under pull to refresh, and the no-data text.
 */
public final class StageDetailChildDrawBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this type, so the layout's top element must be a
     * LinearLayout or a ClassCastException is thrown.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout1;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TabLayout tabLayout2;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView noDataText;

    public StageDetailChildDrawBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout1,
            @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout2,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.tabLayout1 = tabLayout1;
        this.linearLayout = linearLayout;
        this.tabLayout2 = tabLayout2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.noDataText = noDataText;
    }

    @NonNull
    public static StageDetailChildDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind sees the detached root, then added by hand,
        // so the binding's root and the added view are the same object. With attachToParent true
        // the parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_stage_detail_child_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StageDetailChildDrawBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump straight to the error path. id always
        // holds the last id tried, so with both tabLayout2 and recyclerView absent the message
        // names tabLayout2.
        missingId: {
            id = R.id.tabLayout1;
            // findChildViewById searches the views below rootView, not rootView itself.
            TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) break missingId;
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missingId;
            id = R.id.tabLayout2;
            TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) break missingId;
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.noDataText;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) break missingId;
            return new StageDetailChildDrawBinding((LinearLayout) rootView, tabLayout1, linearLayout,
                    tabLayout2, swipeRefreshLayout, recyclerView, noDataText);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
