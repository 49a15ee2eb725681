package tabs;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The list part of the player statistics page: the same layout and views as
 * {@link stats.ChildStatsTabsBinding}, with the pull to refresh read as {@code refresh}.
 */
public final class ChildStatsTabsBinding extends stats.ChildStatsTabsBinding {
    @NonNull
    public final SwipeRefreshLayout refresh;

    public ChildStatsTabsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recycler) {
        super(rootView, recycler);
        this.refresh = rootView;
    }

    @NonNull
    public static ChildStatsTabsBinding bind(@NonNull View rootView) {
        stats.ChildStatsTabsBinding page = stats.ChildStatsTabsBinding.bind(rootView);
        return new ChildStatsTabsBinding(page.rootView, page.recycler);
    }
}
