package app.ui.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewbinding.ViewBinding;

/**
 * Form containing a {@link RecyclerView}.
 */
public final class SwipeListItemBinding implements ViewBinding {
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The first SwipeRefreshLayout argument is not kept. Only the third argument is stored as
     * refreshLayout.
     */
    public SwipeListItemBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
