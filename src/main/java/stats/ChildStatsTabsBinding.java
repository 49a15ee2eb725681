package stats;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The list part of a page: a list under pull to refresh; the pull to refresh is the root.
 */
public class ChildStatsTabsBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /** The same list as recycler, under the name the favourites, media and detail tabs read. */
    @NonNull
    public final RecyclerView recyclerView;

    public ChildStatsTabsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.swipeRefresh = rootView;
        this.recyclerView = recycler;
    }

    @NonNull
    public static ChildStatsTabsBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            return new ChildStatsTabsBinding((SwipeRefreshLayout) rootView, recycler);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
