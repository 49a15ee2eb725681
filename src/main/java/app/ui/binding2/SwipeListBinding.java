package app.ui.binding2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui3.MultiHolder;
import androidx.viewbinding.ViewBinding;

/**
 * Root layout containing a swipe refresh layout and its list.
 */
public final class SwipeListBinding implements ViewBinding {
    private final RelativeLayout relativeLayout;
    public final MultiHolder header;
    public final RecyclerView list;
    // Swipe refresh layout for list.
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The RelativeLayout argument is the root. The header is held as a MultiHolder
     * rather than as a plain view.
     */
    public SwipeListBinding(RelativeLayout relativeLayout, MultiHolder header, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.relativeLayout = relativeLayout;
        this.header = header;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
