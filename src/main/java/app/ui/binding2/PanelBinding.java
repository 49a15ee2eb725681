package app.ui.binding2;

import android.widget.RelativeLayout;

import i2.a_2;

/**
 * Wraps one included PlayerControlsBinding, kept as includedRow and never reassigned.
 */
public final class PanelBinding implements a_2 {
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
