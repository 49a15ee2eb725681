package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import i2.a_2;

/**
 * Holds a row layout and its separator view, both set once.
 */
public final class DividerRowBinding implements a_2 {
    public final LinearLayout root;
    public final View separatorView;
    
    public DividerRowBinding(LinearLayout root, View separatorView) {
        this.root = root;
        this.separatorView = separatorView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
