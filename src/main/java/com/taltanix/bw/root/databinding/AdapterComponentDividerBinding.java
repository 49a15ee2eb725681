/*
 * View binding for a layout whose root view is itself the divider, so both fields refer to the
 * same view. inflate creates the layout and passes it to bind, which wraps it without any child
 * lookup.
 */
package com.taltanix.bw.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterComponentDividerBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    private final View rootView;

    private AdapterComponentDividerBinding(@NonNull View view, @NonNull View view2) {
        this.rootView = view;
        this.divider = view2;
    }

    @NonNull
    public static AdapterComponentDividerBinding bind(@NonNull View view) {
        // Any View type is accepted here, and only null is rejected, with the message rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new AdapterComponentDividerBinding(view, view);
    }

    @NonNull
    public static AdapterComponentDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterComponentDividerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new layout root instead
        // of the parent. Attaching is then done by hand, which needs a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(2131558438, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
