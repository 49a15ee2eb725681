/*
 * Holds a LinearLayout root and one plain child View named dividerView; both come through the
 * constructor and are stored as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final View dividerView;
    
    public ViewRowBinding(LinearLayout root, View dividerView) {
        this.root = root;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
