/*
 * Inflates a layout whose root is a ComposeView and exposes that view under two names: root and
 * compose.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding implements ViewBinding {
    public final ComposeView compose;
    public final ComposeView root;

    public ComposeHostBinding(ComposeView root, ComposeView compose) {
        this.root = root;
        this.compose = compose;
    }

    public static ComposeHostBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558716, container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the ComposeView itself, so both fields hold the same object; a different
        // root type throws ClassCastException here.
        ComposeView compose = (ComposeView) view;
        return new ComposeHostBinding(compose, compose);
    }

    @Override
    public ComposeView getRoot() {
        return root;
    }
}
