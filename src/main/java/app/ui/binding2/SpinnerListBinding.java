package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import ui.SearchBarBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a RelativeLayout root with two nested bindings, a SpinKitView loading indicator, a
 * NestedScrollView, a LinearLayout and two RecyclerViews. The constructor only stores references,
 * without lookup or null checks. Several constructor parameters are renamed on storage, so the
 * parameter position, not its name, decides which field a view lands in.
 */
public final class SpinnerListBinding implements ViewBinding {
    private final RelativeLayout relativeLayout;
    public final SearchBarBinding contentBinding;
    public final RecyclerHolder headerBinding;
    public final SpinKitView loadingView;
    public final NestedScrollView scrollView;
    public final LinearLayout emptyLayout;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    /**
     * Parameter names differ from field names: includedLayout becomes contentBinding,
     * includedBinding becomes headerBinding, layout becomes emptyLayout, and firstRecyclerView and
     * secondRecyclerView become primaryList and secondaryList. The two RecyclerViews share a type,
     * so passing them in the wrong order compiles but swaps the lists.
     */
    public SpinnerListBinding(RelativeLayout relativeLayout, SearchBarBinding includedLayout, RecyclerHolder includedBinding, SpinKitView spinKitView, NestedScrollView scrollView, LinearLayout layout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        this.relativeLayout = relativeLayout;
        this.contentBinding = includedLayout;
        this.headerBinding = includedBinding;
        this.loadingView = spinKitView;
        this.scrollView = scrollView;
        this.emptyLayout = layout;
        this.primaryList = firstRecyclerView;
        this.secondaryList = secondRecyclerView;
    }

    /**
     * Returns the privately held root passed as the first constructor argument.
     */
    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
