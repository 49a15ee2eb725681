package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * The page pager of the parent screens (FragmentScoresParentBinding). The scores screen reads it
 * as viewPager, the TV channels, live and favourites screens as value: both are the same
 * ViewPager2.
 */
public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 value;

    public ViewPagerBinding(@NonNull ViewPager2 viewPager) {
        this.viewPager = viewPager;
        this.value = viewPager;
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View view) {
        return new ViewPagerBinding((ViewPager2) view);
    }

    @NonNull
    @Override
    public ViewPager2 getRoot() {
        return viewPager;
    }
}
