/*
 * Holds a LinearLayout root and one TextView, which the constructor stores twice, as textView and
 * tvTitle, so both names refer to the same view.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    /** The title view under the name the standings list reads. */
    @NonNull
    public final TextView tvTitle;

    public TitleTextBinding(@NonNull LinearLayout linearLayout1, @NonNull TextView textView1) {
        this.rootView = linearLayout1;
        this.textView = textView1;
        // Only the reference is copied, so a setText through tvTitle is seen through textView.
        this.tvTitle = textView1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
