package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import app.dispatch2.DispatchHolder;
import app.net.TaggedHolder;
import app.ui.binding2.PlayerControlsBinding;
import androidx.viewbinding.ViewBinding;
import ui.SearchBarBinding;

/**
 * The search page (fragment_search_parent): the search bar, the tabs (a TabLayout held in a
 * TaggedHolder), the toolbar and the pager (a ViewPager2 held in a DispatchHolder).
 */
public final class SearchParentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SearchBarBinding searchBar;

    @NonNull
    public final TaggedHolder tabs;

    @NonNull
    public final PlayerControlsBinding toolbar;

    @NonNull
    public final DispatchHolder pager;

    public SearchParentBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding searchBar, @NonNull TaggedHolder tabs, @NonNull PlayerControlsBinding toolbar, @NonNull DispatchHolder pager) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
