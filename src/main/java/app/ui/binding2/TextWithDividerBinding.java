/*
 * Holds a LinearLayout root with a TextView and a plain View, each stored under two names.
 * textView and tvLegend are one object, and so are divider and legendBar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextWithDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textView;

    /** The text and the colour bar under the names the standings legend reads. */
    @NonNull
    public final TextView tvLegend;

    @NonNull
    public final View legendBar;

    /**
     * Parameters come text first, then view, while the fields declare divider before textView. The
     * assignments go by name, so the declaration order has no effect.
     */
    public TextWithDividerBinding(@NonNull LinearLayout linearLayout1,
            @NonNull TextView textView1, @NonNull View view) {
        this.rootView = linearLayout1;
        this.textView = textView1;
        this.divider = view;
        this.tvLegend = textView1;
        this.legendBar = view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
