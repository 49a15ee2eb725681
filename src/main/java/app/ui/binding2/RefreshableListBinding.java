/*
 * Holds a RelativeLayout page with title and subtitle texts, a RecyclerView and a
 * SwipeRefreshLayout; the constructor only stores them, and nothing here sets a refresh listener
 * or a list adapter.
 */
package app.ui.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshableListBinding implements ViewBinding {
    /**
     * Private, so callers reach the page root only through getRoot; adding that root to a parent
     * adds the whole page.
     */
    private final RelativeLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerList;
    public final SwipeRefreshLayout refreshLayout;
    
    public RefreshableListBinding(RelativeLayout rootView, TextView titleText, TextView subtitleText, RecyclerView recyclerList, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
