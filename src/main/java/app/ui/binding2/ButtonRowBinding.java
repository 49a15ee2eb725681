/*
 * Holds a LinearLayout root and one nested ChildTrendsBinding, and exposes that nested binding
 * under two field names, trendsBinding and header.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import trends.ChildTrendsBinding;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChildTrendsBinding trendsBinding;

    /** The header row under the name the standings list reads. */
    @NonNull
    public final ChildTrendsBinding header;

    public ButtonRowBinding(@NonNull LinearLayout linearLayout1,
            @NonNull ChildTrendsBinding childTrendsBinding) {
        this.rootView = linearLayout1;
        this.trendsBinding = childTrendsBinding;
        // header and trendsBinding are the same object, so anything done to the rows through one
        // name is seen through the other.
        this.header = childTrendsBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
