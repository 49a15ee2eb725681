package app.ui.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Form containing a {@link RecyclerView}.
 */
public final class SwipeListItemBinding implements ViewBinding {
    private final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The first SwipeRefreshLayout argument is the root. The third argument is stored as
     * refreshLayout.
     */
    public SwipeListItemBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefreshLayout;
    }
}
