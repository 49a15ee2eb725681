/*
 * View binding for a button layout rooted at a CardView with one text child. inflate builds the
 * layout and passes its root to bind. bind looks up the text view by ID and throws
 * NullPointerException if the view is absent.
 */
package com.taltanix.bw.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ComponentButtonGreenBinding implements ViewBinding {
    @NonNull
    public final TextView buttonText;
    @NonNull
    private final CardView rootView;

    private ComponentButtonGreenBinding(@NonNull CardView cardView, @NonNull TextView textView) {
        this.rootView = cardView;
        this.buttonText = textView;
    }

    @NonNull
    public static ComponentButtonGreenBinding bind(@NonNull View view) {
        // A missing child produces an exception naming the missing resource instead of a null
        // field. A root that is not a CardView fails the cast with ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362069);
        if (textView != null) {
            return new ComponentButtonGreenBinding((CardView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362069)));
    }

    @NonNull
    public static ComponentButtonGreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public CardView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ComponentButtonGreenBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout root rather than the
        // parent. The one-argument inflate passes a null parent and no attachment.
        View inflate = layoutInflater.inflate(2131558586, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
