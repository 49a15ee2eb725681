/*
 * Holds a LinearLayout root with a nested PlayerControlsBinding as header, a RelativeLayout row
 * and two SwitchCompat toggles, all passed in by the caller.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

public final class SwitchSettingsBinding implements ViewBinding {
    private final LinearLayout linearLayout1;
    @NonNull
    public final PlayerControlsBinding header;

    @NonNull
    public final RelativeLayout switchRow;

    @NonNull
    public final SwitchCompat switch1;

    @NonNull
    public final SwitchCompat switch2;

    /**
     * switchCompat1 and switchCompat2 share a type and are stored as switch1 and switch2 in that
     * order. Swapping the arguments compiles but exchanges the toggles.
     */
    public SwitchSettingsBinding(@NonNull LinearLayout linearLayout1,
            @NonNull PlayerControlsBinding playerControlsBinding,
            @NonNull RelativeLayout relativeLayout1, @NonNull SwitchCompat switchCompat1,
            @NonNull SwitchCompat switchCompat2) {
        this.linearLayout1 = linearLayout1;
        this.header = playerControlsBinding;
        this.switchRow = relativeLayout1;
        this.switch1 = switchCompat1;
        this.switch2 = switchCompat2;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout1;
    }
}
