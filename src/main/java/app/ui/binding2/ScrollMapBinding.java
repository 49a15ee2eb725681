package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import app.net.TaggedHolder;
import app.rows.PasswordFieldBinding;

/** Scrollable layout with a text view and included layouts. */
public final class ScrollMapBinding implements ViewBinding {
    private final ScrollView scroll;
public final TextView text;
public final PasswordFieldBinding mapA, mapB;
public final TaggedHolder mapView;

/**
 * The two stage rows share a type, so passing them swapped compiles.
 */
public ScrollMapBinding(ScrollView scroll, TextView text, PasswordFieldBinding mapA,
PasswordFieldBinding mapB, TaggedHolder mapView) {
        this.scroll = scroll;
this.text=text; this.mapA=mapA; this.mapB=mapB; this.mapView=mapView;
}

    @Override
    public ScrollView getRoot() {
        return scroll;
    }
}
