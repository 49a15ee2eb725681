/*
 * Holds the views of one standings row in its form view: the position and team name texts, a
 * colour mark inside its layout, and five result texts. Only the constructor fills it, and
 * background is the root itself rather than a separate child.
 */
package formrow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The form view of a standings team row: position, team name, the colour mark and the last
 * five results; the root is the row background.
 */
public final class StandingsFormRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView, set from the root in the constructor, so styling one styles the
     * other.
     */
    @NonNull
    public final LinearLayout background;

    @NonNull
    public final View color1;

    @NonNull
    public final LinearLayout colorLayout;

    /**
     * form1 to form5 are five separate text views; the binding neither orders nor fills them.
     */
    @NonNull
    public final TextView form1;

    @NonNull
    public final TextView form2;

    @NonNull
    public final TextView form3;

    @NonNull
    public final TextView form4;

    @NonNull
    public final TextView form5;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    /**
     * There is no background parameter; the constructor derives it from rootView.
     */
    public StandingsFormRowBinding(@NonNull LinearLayout rootView, @NonNull View color1, @NonNull LinearLayout colorLayout, @NonNull TextView form1, @NonNull TextView form2, @NonNull TextView form3, @NonNull TextView form4, @NonNull TextView form5, @NonNull TextView tvName, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.background = rootView;
        this.color1 = color1;
        this.colorLayout = colorLayout;
        this.form1 = form1;
        this.form2 = form2;
        this.form3 = form3;
        this.form4 = form4;
        this.form5 = form5;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
