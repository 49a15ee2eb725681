package app.ui.included;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The odds row included in a match row of the match picker (layout item_match_picker).
 */
public final class IncludedRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludedRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludedRowBinding bind(@NonNull View rootView) {
        return new IncludedRowBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
