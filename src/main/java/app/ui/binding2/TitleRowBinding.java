/*
 * Holds a LinearLayout row with a single title TextView; both are passed to the constructor and
 * stored without checks.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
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
