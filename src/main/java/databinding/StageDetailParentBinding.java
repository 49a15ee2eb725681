/*
 * Holds the stage detail page views, filled through the constructor only, with the
 * CoordinatorLayout returned by getRoot. tabs and playerControls are nested bindings, not views,
 * while the stage texts, the image and the pager are plain widgets.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.TaggedBinding;
import app.ui.binding2.PlayerControlsBinding;
import androidx.viewbinding.ViewBinding;

/**
 * The stage detail page: header with stage image, category and name, the tabs, the player
 * controls and the pager.
 */
public final class StageDetailParentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout header;

    /**
     * tabs is a TaggedBinding, so the tab widget itself is reached through this binding and not
     * held here directly.
     */
    @NonNull
    public final TaggedBinding tabs;

    @NonNull
    public final PlayerControlsBinding playerControls;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final ImageView stageImage;

    @NonNull
    public final TextView stageNameText;

    /**
     * The pager is held as a plain ViewPager2, so its adapter and current page are set on it
     * directly.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * The three header views come after the two nested bindings in the argument list, even though
     * they sit inside the header layout.
     */
    public StageDetailParentBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout header, @NonNull TaggedBinding tabs, @NonNull PlayerControlsBinding playerControls, @NonNull TextView categoryText, @NonNull ImageView stageImage, @NonNull TextView stageNameText, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.header = header;
        this.tabs = tabs;
        this.playerControls = playerControls;
        this.categoryText = categoryText;
        this.stageImage = stageImage;
        this.stageNameText = stageNameText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
