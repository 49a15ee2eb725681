/*
 * Holds a RelativeLayout root and an included PlayerControlsBinding; the root is private and
 * reachable only through getRoot, and nothing here checks either argument.
 */
package app.ui.binding2;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final PlayerControlsBinding includedRow;
    
    public PanelBinding(RelativeLayout rootView, PlayerControlsBinding includedRow) {
        this.rootView = rootView;
        this.includedRow = includedRow;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
