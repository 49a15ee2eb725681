package app.ui.binding2;

import android.widget.LinearLayout;

import app.ui3.ActivityBinding;

import i2.a_2;

/**
 * Holds a row layout and one included ActivityBinding, both set once.
 */
public final class SimpleRowBinding implements a_2 {
    public final LinearLayout root;
    public final ActivityBinding includedRow;
    
    public SimpleRowBinding(LinearLayout root, ActivityBinding includedRow) {
        this.root = root;
        this.includedRow = includedRow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
