/*
 * Bundles the player page's views and two nested bindings, the tabs and the toolbar, behind one
 * object whose root is the CoordinatorLayout. It only stores what its caller passes; no lookup or
 * inflation happens here.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.TaggedBinding;

/**
 * The player page (PlayerDetailParentFragment): the header's team image, description and name,
 * the tab pager, its tabs (TaggedBinding kind 13 holding the TabLayout) and the toolbar.
 */
public final class PlayerDetailParentBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ViewPager2 fragmentContainer;
    @NonNull
    public final TaggedBinding tabLayout;
    /**
     * A nested binding; the toolbar's views are read through its own fields.
     */
    @NonNull
    public final PlayerControlsBinding toolbar;

    /**
     * rootView is the fourth argument, after icon, description and title. description and title
     * are both TextViews, so swapping them still compiles.
     */
    public PlayerDetailParentBinding(@NonNull ImageView icon, @NonNull TextView description,
            @NonNull TextView title, @NonNull CoordinatorLayout rootView,
            @NonNull ViewPager2 fragmentContainer, @NonNull TaggedBinding tabLayout,
            @NonNull PlayerControlsBinding toolbar) {
        this.icon = icon;
        this.description = description;
        this.title = title;
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
