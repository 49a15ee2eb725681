/*
 * Holds a LinearLayout row and three text views, all supplied through the constructor; the row is
 * returned as the root.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextRowBinding implements ViewBinding {
    public final LinearLayout row;
    public final TextView first;
    public final TextView second;
    public final TextView third;

    /**
     * The three text parameters share a type, so only their order decides which view becomes
     * first, second or third.
     */
    public ThreeTextRowBinding(LinearLayout row, TextView first, TextView second, TextView third) {
        this.row = row;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public LinearLayout getRoot() {
        return row;
    }
}
