/*
 * Holds a label and a value TextView under a LinearLayout; the root field is private and returned
 * by getRoot, and the constructor stores each argument without checks.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView labelText;
    public final TextView valueText;
    
    public TwoLabelBinding(LinearLayout rootView, TextView labelText, TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
