package app.ui.binding2;

import android.widget.LinearLayout;


import i2.a_2;

/**
 * Pairs the root layout with the p_2 instance passed in as messageView.
 */
public final class NotificationBinding implements a_2 {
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
