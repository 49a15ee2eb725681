package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowBinding implements i2.a_2 {
    public final SwitchCompat toggle;
    public final PlayerControlsBinding header;

    /**
     * The row is not kept; only the header binding and toggle are.
     */
    public SwitchRowBinding(LinearLayout row, PlayerControlsBinding header, SwitchCompat toggle) {
        this.header = header;
        this.toggle = toggle;
    }
}
