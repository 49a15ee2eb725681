package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import stage.StageRowBinding;

/**
 * Holds references only; a null argument stays null in its field.
 */
public final class ScrollContentBinding2 implements ViewBinding {
    private final ScrollView scrollView;
    public final TextView textView;
    public final StageRowBinding firstRow;
    public final StageRowBinding secondRow;
    public final StageRowBinding thirdRow;

    public ScrollContentBinding2(ScrollView scrollView, TextView textView, StageRowBinding firstRow, StageRowBinding secondRow, StageRowBinding thirdRow) {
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
