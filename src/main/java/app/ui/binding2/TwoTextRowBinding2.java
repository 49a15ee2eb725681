package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import i2.a_2;

public final class TwoTextRowBinding2 implements a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Both TextView parameters share a type. The first becomes textView1 and the second textView2,
     * and swapping them still compiles.
     */
    public TwoTextRowBinding2(@NonNull LinearLayout linearLayout1,
            @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = linearLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
