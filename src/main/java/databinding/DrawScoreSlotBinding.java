/*
 * Holds typed references to the three text views of one score cell, so callers need not look them
 * up again. inflate creates the cell view and hands it to bind. bind searches below the given root
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * DrawTopBinding calls bind once on each of its fourteen slot views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * One score cell of a draw (bracket) row: the main score, the extra (penalty) score and the
 * mark of the last series.
 */
public final class DrawScoreSlotBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView extraScoreTextView;

    @NonNull
    public final TextView mainScoreTextView;

    @NonNull
    public final TextView scoreChars2;

    public DrawScoreSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView extraScoreTextView, @NonNull TextView mainScoreTextView, @NonNull TextView scoreChars2) {
        this.rootView = rootView;
        this.extraScoreTextView = extraScoreTextView;
        this.mainScoreTextView = mainScoreTextView;
        this.scoreChars2 = scoreChars2;
    }

    @NonNull
    public static DrawScoreSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters and false for attaching, so it
        // returns the cell root itself; attaching happens below. If attachToParent is true, parent
        // must not be null, or addView throws.
        View root = inflater.inflate(R.layout.draw_score_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawScoreSlotBinding bind(@NonNull View rootView) {
        // id always holds the id currently searched, so a break reports the first missing view.
        // The starting 0 is never reported, because every break comes right after an assignment.
        int id = 0;
        missingId: {
            id = R.id.extraScoreTextView;
            TextView extraScoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (extraScoreTextView == null) {
                break missingId;
            }
            id = R.id.mainScoreTextView;
            TextView mainScoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainScoreTextView == null) {
                break missingId;
            }
            id = R.id.scoreChars2;
            TextView scoreChars2 = ViewBindings.findChildViewById(rootView, id);
            if (scoreChars2 == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all three lookups succeeded.
            return new DrawScoreSlotBinding((LinearLayout) rootView, extraScoreTextView, mainScoreTextView, scoreChars2);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a cell lacking
        // its main score ends the message with id/mainScoreTextView.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
