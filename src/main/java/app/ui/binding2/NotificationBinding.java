/*
 * Wraps a LinearLayout root together with a nested SportRowBinding for its message view; the
 * caller supplies both through the constructor, unchecked.
 */
package app.ui.binding2;

import android.widget.LinearLayout;


import androidx.viewbinding.ViewBinding;

public final class NotificationBinding implements ViewBinding {
    public final LinearLayout root;
    public final SportRowBinding messageView;
    
    public NotificationBinding(LinearLayout root, SportRowBinding messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
