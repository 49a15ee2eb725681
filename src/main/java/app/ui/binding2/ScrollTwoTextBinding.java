package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

/** Scrollable layout with two text views. */
public final class ScrollTwoTextBinding implements i2.a_2 {
    private final ScrollView view;
public final TextView firstText;
public final TextView secondText;

/**
 * The scroll view is the root; the two text views become fields.
 */
public ScrollTwoTextBinding(ScrollView view, TextView firstText, TextView secondText) {
        this.view = view;
this.firstText=firstText; this.secondText=secondText;
}

    @Override
    public ScrollView getRoot() {
        return view;
    }
}
