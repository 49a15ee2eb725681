/*
 * Binds a LinearLayout row with two TextViews and exposes them under two sets of field names, so
 * callers using either set share one binding. bind looks up both children by id and throws a
 * NullPointerException naming the first absent id; otherwise it builds the binding. The alias
 * fields are filled once in the constructor and point at the same view objects as the plain
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {
    public final TextView titleText;
    public final TextView valueText;
    public final LinearLayout root;
    
    /**
     * The same views under the names the set-score cells read: the card, the set score and the
     * tiebreak score (ids in name order: extraScoreTextView, mainScoreTextView).
     */
    public final LinearLayout card;
    public final TextView mainScoreTextView;
    public final TextView extraScoreTextView;

    /**
     * Every alias is assigned from the same arguments, so writing text through mainScoreTextView
     * changes what valueText shows, and the same holds for extraScoreTextView and titleText.
     */
    public CaptionBinding(LinearLayout root, TextView titleText, TextView valueText) {
        this.titleText = titleText;
        this.valueText = valueText;
        this.root = root;
        this.card = root;
        this.mainScoreTextView = valueText;
        this.extraScoreTextView = titleText;
    }
    
    public static CaptionBinding bind(View rootView) {
        final int missingId;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362365);
        if (titleText != null) {
            final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362689);
            if (valueText != null) {
                return new CaptionBinding((LinearLayout) rootView, titleText, valueText);
            } else {
                missingId = 2131362689;
            }
        } else {
            missingId = 2131362365;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
