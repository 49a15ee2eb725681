package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A binding of a layout with one looked-up child, under the name the list code gives it: e is the
 * root view and f the child (the date row's text, kind 25; the LanteTix info text, kind 26, whose
 * root is that text itself). kind says which layout it was made for; flag is kept as given.
 */
public final class X1_2 implements ViewBinding {
    public final int kind;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    public final boolean flag;

    public X1_2(int kind, @NonNull View e, @NonNull View f, boolean flag) {
        this.kind = kind;
        this.e = e;
        this.f = f;
        this.flag = flag;
    }

    @NonNull
    @Override
    public View getRoot() {
        return e;
    }
}
