package app.ui.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root layout containing list.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    private final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The first SwipeRefreshLayout argument is the root. refreshLayout comes from the third
     * argument.
     */
    public SwipeRefreshBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefreshLayout;
    }
}
