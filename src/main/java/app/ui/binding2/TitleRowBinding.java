package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import i2.a_2;

/**
 * Holds a row layout and its single title TextView, set once.
 */
public final class TitleRowBinding implements a_2 {
    public final LinearLayout root;
    public final TextView titleText;
    
    public TitleRowBinding(LinearLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
