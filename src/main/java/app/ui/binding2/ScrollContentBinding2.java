package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import binding.ViewBinding;
import stage.StageRowBinding;

/**
 * Holds references only; a null argument stays null in its field.
 */
public final class ScrollContentBinding2 implements ViewBinding {
    public final TextView textView;
    public final StageRowBinding firstRow;
    public final StageRowBinding secondRow;
    public final StageRowBinding thirdRow;

    // The root view is accepted but not kept.
    public ScrollContentBinding2(ScrollView scrollView, TextView textView, StageRowBinding firstRow, StageRowBinding secondRow, StageRowBinding thirdRow) {
        this.textView = textView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
}
