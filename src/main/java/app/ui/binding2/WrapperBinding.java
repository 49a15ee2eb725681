/*
 * Wraps any single View as a ViewBinding with no child views, and getRoot returns exactly the view
 * given to the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class WrapperBinding implements ViewBinding {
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
