package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    private final LinearLayout row;
    public final SwitchCompat toggle;
    public final PlayerControlsBinding header;

    /**
     * The row is the root; the header binding and toggle are kept beside it.
     */
    public SwitchRowBinding(LinearLayout row, PlayerControlsBinding header, SwitchCompat toggle) {
        this.row = row;
        this.header = header;
        this.toggle = toggle;
    }

    @Override
    public LinearLayout getRoot() {
        return row;
    }
}
