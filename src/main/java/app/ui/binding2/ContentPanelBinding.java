package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i2.a_2;

public final class ContentPanelBinding implements a_2 {
    private final RelativeLayout rootView;
    public final PlayerControlsBinding contentBinding;
    public final LinearLayout root;
    
    /**
     * The root field holds the LinearLayout argument, not rootView. contentBinding is the included
     * PlayerControlsBinding.
     */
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
