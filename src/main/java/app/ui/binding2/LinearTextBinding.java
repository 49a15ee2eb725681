/*
 * Pairs a LinearLayout root with one TextView. The constructor only stores both references, and
 * getRoot returns the LinearLayout wherever a ViewBinding's root view is needed.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public LinearTextBinding(@NonNull LinearLayout linearLayout1, @NonNull TextView textView1) {
        this.rootView = linearLayout1;
        this.textView = textView1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
