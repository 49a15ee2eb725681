package app.ui.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewbinding.ViewBinding;

/**
 * Root layout containing list.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The first SwipeRefreshLayout argument is not kept. refreshLayout comes from the third
     * argument.
     */
    public SwipeRefreshBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
