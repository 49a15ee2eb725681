/*
 * Groups the team page's view references into one object: the header views, the pager, the tab
 * strip binding and the toolbar binding. There is no inflate or bind here, so whoever constructs
 * it must already have found every view; the constructor only stores them.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TaggedBinding;
import androidx.viewbinding.ViewBinding;

/**
 * The team page (TeamDetailParentFragment): the header's team image, country and name, the tab
 * pager, its tabs (TaggedBinding kind 13 holding the TabLayout) and the toolbar.
 */
public final class TeamDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView teamImage;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final TextView nameText;
    /**
     * Private, unlike the other fields; callers reach the CoordinatorLayout through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ViewPager2 pager;
    /**
     * A nested binding, so the views inside it are reached through its own fields rather than
     * directly here.
     */
    @NonNull
    public final TaggedBinding tabs;
    @NonNull
    public final PlayerControlsBinding toolbar;

    public TeamDetailBinding(@NonNull ImageView teamImage, @NonNull TextView countryText,
            @NonNull TextView nameText, @NonNull CoordinatorLayout rootView,
            @NonNull ViewPager2 pager, @NonNull TaggedBinding tabs,
            @NonNull PlayerControlsBinding toolbar) {
        this.teamImage = teamImage;
        this.countryText = countryText;
        this.nameText = nameText;
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
