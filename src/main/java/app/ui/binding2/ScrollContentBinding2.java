/*
 * Wraps a ScrollView root, one TextView and three PasswordFieldBinding rows into a ViewBinding.
 * The constructor only stores what it is given. It neither inflates nor checks for null, so the
 * caller must build the three row bindings before creating this.
 */
package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.rows.PasswordFieldBinding;

public final class ScrollContentBinding2 implements ViewBinding {
    private final ScrollView scrollView;
    public final TextView textView;
    /**
     * The three row fields are independent PasswordFieldBinding instances, filled in constructor
     * order first, second, third; passing them in another order swaps which row each field refers
     * to.
     */
    public final PasswordFieldBinding firstRow;
    public final PasswordFieldBinding secondRow;
    public final PasswordFieldBinding thirdRow;

    public ScrollContentBinding2(ScrollView scrollView, TextView textView, PasswordFieldBinding firstRow, PasswordFieldBinding secondRow, PasswordFieldBinding thirdRow) {
        this.scrollView = scrollView;
        this.textView = textView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @Override
    public ScrollView getRoot() {
        return scrollView;
    }
}
