package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import i2.a_2;

/**
 * Holds only a root View, with no child views bound.
 */
public final class WrapperBinding implements a_2 {
    @NonNull
    public final View rootView;

    public WrapperBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
