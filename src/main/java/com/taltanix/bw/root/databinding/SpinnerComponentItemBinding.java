/*
 * View binding for a spinner item layout that is a lone TextView serving as both root and text1,
 * so both fields hold the same view. inflate creates the layout and hands it to bind.
 */
package com.taltanix.bw.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerComponentItemBinding implements ViewBinding {
    @NonNull
    public final TextView text1;
    @NonNull
    private final TextView rootView;

    private SpinnerComponentItemBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.text1 = textView2;
    }

    @NonNull
    public static SpinnerComponentItemBinding bind(@NonNull View view) {
        // Only null is rejected here, with the message rootView. Any non-TextView root then fails
        // the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new SpinnerComponentItemBinding(textView, textView);
    }

    @NonNull
    public static SpinnerComponentItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static SpinnerComponentItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the inflater return the TextView itself for bind. Attaching
        // happens afterwards and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558857, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
