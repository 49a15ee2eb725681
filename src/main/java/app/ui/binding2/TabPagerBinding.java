/*
 * Inflates a layout rooted in a LinearLayout that holds a RecyclerView, a TabLayout, a
 * PlayerControlsBinding sub-layout and a ViewPager2, and wraps each in its own small binding.
 * inflateTabPager checks the four child IDs in order and throws a NullPointerException naming the
 * first missing one. Each of the four bindings is reachable under two field names, such as header
 * and toolbar, which point to the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TaggedBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SportSelectorBinding recyclerHolder;

    @NonNull
    public final TaggedBinding tabLayoutBinding;

    @NonNull
    public final PlayerControlsBinding header;

    @NonNull
    public final ViewPagerBinding pagerHolder;

    /** The same views under the names the media screen reads them by. */
    @NonNull
    public final PlayerControlsBinding toolbar;

    @NonNull
    public final SportSelectorBinding sportSelector;

    @NonNull
    public final TaggedBinding tabs;

    @NonNull
    public final ViewPagerBinding pager;

    /**
     * The parameter taggedHolder is the ViewPagerBinding, not a TaggedBinding, and it is stored as
     * both pagerHolder and pager.
     */
    public TabPagerBinding(@NonNull LinearLayout linearLayout, @NonNull SportSelectorBinding recyclerHolder,
            @NonNull TaggedBinding taggedBinding,
            @NonNull PlayerControlsBinding playerControlsBinding,
            @NonNull ViewPagerBinding taggedHolder) {
        this.rootView = linearLayout;
        this.recyclerHolder = recyclerHolder;
        this.tabLayoutBinding = taggedBinding;
        this.header = playerControlsBinding;
        this.pagerHolder = taggedHolder;
        this.toolbar = playerControlsBinding;
        this.sportSelector = recyclerHolder;
        this.tabs = taggedBinding;
        this.pager = taggedHolder;
    }

    @NonNull
    public static TabPagerBinding inflateTabPager(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        String resourceName;
        View view = layoutInflater.inflate(2131558728, viewGroup, false);
        int i = 2131362189;
        View v = ViewBindings.findChildViewById(view, 2131362189);
        if (v != null) {
            // The found view is cast straight to RecyclerView and wrapped, so a view of another
            // type here throws ClassCastException rather than the missing-view message.
            final SportSelectorBinding recyclerHolder = new SportSelectorBinding((RecyclerView) v);
            View v2 = ViewBindings.findChildViewById(view, 2131362193);
            if (v2 != null) {
                final TaggedBinding taggedBinding = new TaggedBinding(13, (TabLayout) v2);
                i = 2131362200;
                View v3 = ViewBindings.findChildViewById(view, 2131362200);
                if (v3 != null) {
                    // PlayerControlsBinding.bind checks its own children and throws naming the
                    // first one it misses, so a broken inner layout fails here, before the
                    // ViewPager2 is looked up.
                    final PlayerControlsBinding playerControlsBinding = PlayerControlsBinding.bind(v3);
                    View v4 = ViewBindings.findChildViewById(view, 2131362205);
                    if (v4 != null) {
                        return new TabPagerBinding((LinearLayout) view, recyclerHolder, taggedBinding, playerControlsBinding, new ViewPagerBinding((ViewPager2) v4));
                    }
                    i = 2131362205;
                }
            } else {
                i = 2131362193;
            }
        }
        // i keeps 2131362189 if the first lookup fails, and each later branch overwrites it with
        // its own ID, so a missing pager reports 2131362205.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
