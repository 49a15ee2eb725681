/*
 * View binding for a toast layout rooted at a LinearLayout that holds one message TextView.
 * inflate builds the layout and passes it to bind, which resolves the message view by ID.
 */
package com.taltanix.bw.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    public final TextView message;
    @NonNull
    private final LinearLayout rootView;

    private CustomToastBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.message = textView;
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View view) {
        // If the message view is absent, bind throws NullPointerException with the resource name
        // of the missing ID. A root that is not a LinearLayout fails the cast.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362789);
        if (textView != null) {
            return new CustomToastBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362789)));
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so that bind gets the layout root. When attachToParent
        // is true it is added to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(2131558602, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
