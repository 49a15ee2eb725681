/*
 * Holds a LinearLayout root and a plain View field named separatorView; the constructor stores
 * both unchecked, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SeparatorBinding implements ViewBinding {
    public final LinearLayout root;
    public final View separatorView;
    
    public SeparatorBinding(LinearLayout root, View separatorView) {
        this.root = root;
        this.separatorView = separatorView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
