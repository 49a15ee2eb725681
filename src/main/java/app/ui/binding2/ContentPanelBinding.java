/*
 * Groups a RelativeLayout root with an included PlayerControlsBinding and a separate LinearLayout;
 * getRoot returns the private RelativeLayout, not the public field named root.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentPanelBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final PlayerControlsBinding contentBinding;
    public final LinearLayout root;
    
    public ContentPanelBinding(RelativeLayout rootView, PlayerControlsBinding contentBinding, LinearLayout root) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
