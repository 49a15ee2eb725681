/*
 * Holds the views of a match's odds tab as final fields, and has no inflate or bind of its own, so
 * a caller must already have found every view and pass it in. The constructor stores each argument
 * unchanged, and getRoot returns the RelativeLayout given first.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui3.MultiHolder;
import androidx.viewbinding.ViewBinding;

/**
 * The odds tab of a match: empty state, the two market menus and the odds list under pull to
 * refresh.
 */
public final class MatchDetailChildOddsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Both emptyState and contentContainer are held together; nothing in this class decides which
     * of them is visible.
     */
    @NonNull
    public final MultiHolder emptyState;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView menu1RecyclerView;

    @NonNull
    public final RecyclerView menu2RecyclerView;

    @NonNull
    public final RecyclerView oddsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public MatchDetailChildOddsBinding(@NonNull RelativeLayout rootView, @NonNull MultiHolder emptyState, @NonNull LinearLayout contentContainer, @NonNull RecyclerView menu1RecyclerView, @NonNull RecyclerView menu2RecyclerView, @NonNull RecyclerView oddsRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.contentContainer = contentContainer;
        this.menu1RecyclerView = menu1RecyclerView;
        this.menu2RecyclerView = menu2RecyclerView;
        this.oddsRecyclerView = oddsRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
