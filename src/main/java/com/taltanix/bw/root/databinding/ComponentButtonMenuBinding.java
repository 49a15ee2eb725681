/*
 * View binding for a layout made of a single TextView that is both root and button, so the two
 * fields hold the same view. inflate builds the layout and passes it to bind.
 */
package com.taltanix.bw.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComponentButtonMenuBinding implements ViewBinding {
    @NonNull
    public final TextView button;
    @NonNull
    private final TextView rootView;

    private ComponentButtonMenuBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.button = textView2;
    }

    @NonNull
    public static ComponentButtonMenuBinding bind(@NonNull View view) {
        // A null view fails with the message rootView, and a root that is not a TextView fails the
        // cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new ComponentButtonMenuBinding(textView, textView);
    }

    @NonNull
    public static ComponentButtonMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public TextView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ComponentButtonMenuBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false to the inflater returns the new TextView rather than the parent, so bind
        // gets the layout root. A true attachToParent then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558587, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
