/*
 * Holds a RelativeLayout root with two TextViews and a LinearLayout, all passed in by the
 * constructor. It performs no lookup or validation of its own, so the views must be found by the
 * caller before construction.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeRowBinding implements ViewBinding {
    /**
     * Kept private; getRoot() is the only way out, and it returns this same object.
     */
    private final RelativeLayout relativeLayout;
    public final TextView firstText;
    public final LinearLayout layout;
    public final TextView secondText;

    public RelativeRowBinding(RelativeLayout relativeLayout, TextView firstText, LinearLayout layout, TextView secondText) {
        this.relativeLayout = relativeLayout;
        this.firstText = firstText;
        this.layout = layout;
        this.secondText = secondText;
    }

    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
