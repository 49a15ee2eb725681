package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewBinding;

/**
 * Holds references only, with no checks. A null argument stays null.
 */
public final class RelativeRowBinding implements ViewBinding {
    public final TextView firstText;
    public final LinearLayout layout;
    public final TextView secondText;

    // The root view is accepted but not kept.
    public RelativeRowBinding(RelativeLayout relativeLayout, TextView firstText, LinearLayout layout, TextView secondText) {
        this.firstText = firstText;
        this.layout = layout;
        this.secondText = secondText;
    }
}
