package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The sport selector strip above the parent screens' pages (FragmentScoresParentBinding): a
 * horizontal RecyclerView that ExtendedCoreFragment.initSportSelector fills with the sports.
 */
public final class SportSelectorBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public SportSelectorBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SportSelectorBinding bind(@NonNull View view) {
        return new SportSelectorBinding((RecyclerView) view);
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }
}
