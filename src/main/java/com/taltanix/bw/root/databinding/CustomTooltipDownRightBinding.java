/*
 * View binding for a tooltip layout rooted at a LinearLayout with content and title text views.
 * inflate builds the layout and hands it to bind. bind resolves both children by ID in a fixed
 * order and throws if either is missing.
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

public final class CustomTooltipDownRightBinding implements ViewBinding {
    @NonNull
    public final TextView tooltipContent;
    @NonNull
    public final TextView tooltipTitle;
    @NonNull
    private final LinearLayout rootView;

    private CustomTooltipDownRightBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tooltipContent = textView;
        this.tooltipTitle = textView2;
    }

    @NonNull
    public static CustomTooltipDownRightBinding bind(@NonNull View view) {
        // Holds the ID that the exception reports. Only one ID is reported, even when both views
        // are absent.
        int missingId;
        // The content view is looked up first. If both views are missing, the message names the
        // content ID, and if only the title is missing, it names the title ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363548);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363549);
            if (textView2 != null) {
                // The first lookup becomes tooltipContent and the second becomes tooltipTitle,
                // following the constructor's parameter order.
                return new CustomTooltipDownRightBinding((LinearLayout) view, textView, textView2);
            }
            missingId = 2131363549;
        } else {
            missingId = 2131363548;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static CustomTooltipDownRightBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static CustomTooltipDownRightBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout root itself, and
        // attaching, if requested, happens afterwards.
        View inflate = layoutInflater.inflate(2131558603, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
