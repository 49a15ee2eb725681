/*
 * Pairs a LinearLayout root with one TextView; the constructor stores both as given, getRoot
 * returns the root, and nothing here looks up or inflates views.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public TitleRowBinding2(@NonNull LinearLayout linearLayout1, @NonNull TextView textView1) {
        this.rootView = linearLayout1;
        this.textView = textView1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
