/*
 * Holds a row LinearLayout and two text views. The constructor's linearLayout argument is stored
 * as rowLayout, which getRoot returns, and the two texts keep their parameter order.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextRowBinding implements ViewBinding {
    public final LinearLayout rowLayout;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextRowBinding(LinearLayout linearLayout, TextView firstText, TextView secondText) {
        this.rowLayout = linearLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rowLayout;
    }
}
