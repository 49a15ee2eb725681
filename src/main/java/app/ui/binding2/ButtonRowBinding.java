package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import i2.a_2;

import app.ui.trends.ChildTrendsBinding;

/**
 * Wraps a root LinearLayout together with a nested ChildTrendsBinding, reached through
 * trendsBinding.
 */
public final class ButtonRowBinding implements a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChildTrendsBinding trendsBinding;

    public ButtonRowBinding(@NonNull LinearLayout linearLayout1,
            @NonNull ChildTrendsBinding childTrendsBinding) {
        this.rootView = linearLayout1;
        this.trendsBinding = childTrendsBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
