/*
 * Holds a LinearLayout root, three RadioButtons and a nested PlayerControlsBinding as header, all
 * built by the caller and stored as given.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
    private final LinearLayout linearLayout1;
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final PlayerControlsBinding header;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    /**
     * The argument order puts the header between the first and second radio buttons. Since all
     * three buttons share a type, a mixed-up call compiles but wires the wrong button to each
     * field.
     */
    public RadioGroupBinding(@NonNull LinearLayout linearLayout1,
            @NonNull RadioButton radioButton1,
            @NonNull PlayerControlsBinding playerControlsBinding,
            @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3) {
        this.linearLayout1 = linearLayout1;
        this.radioButton1 = radioButton1;
        this.header = playerControlsBinding;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout1;
    }
}
