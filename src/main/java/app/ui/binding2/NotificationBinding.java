package app.ui.binding2;

import android.widget.LinearLayout;

import com.google.firebase.messaging.p_2;

import i2.a_2;

/**
 * Pairs the root layout with the p_2 instance passed in as messageView.
 */
public final class NotificationBinding implements a_2 {
    public final LinearLayout root;
    public final p_2 messageView;
    
    public NotificationBinding(LinearLayout root, p_2 messageView) {
        this.root = root;
        this.messageView = messageView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
