/*
 * Holds a RelativeLayout root, an inner LinearLayout and a label; getRoot returns the private
 * RelativeLayout, while the public field named root is the inner LinearLayout.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout root;
    public final TextView labelText;
    
    public LabelRowBinding(RelativeLayout rootView, LinearLayout root, TextView labelText) {
        this.rootView = rootView;
        this.root = root;
        this.labelText = labelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
