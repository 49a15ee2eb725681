package app.ui.included;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One set-score slot included in a match row of the match picker (layout item_match_picker).
 */
public final class IncludedSlotBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludedSlotBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludedSlotBinding bind(@NonNull View rootView) {
        return new IncludedSlotBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
