/*
 * Holds a card with two WidgetFormTeamBinding picker bindings and a label text view. The card
 * passed first is the root that getRoot returns, and the constructor only stores the references.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.WidgetFormTeamBinding;
import androidx.viewbinding.ViewBinding;

public final class DualPickerCardBinding implements ViewBinding {
    public final CardView card;
    public final WidgetFormTeamBinding firstPicker;
    public final WidgetFormTeamBinding secondPicker;
    public final TextView label;

    public DualPickerCardBinding(CardView card, WidgetFormTeamBinding firstPicker, WidgetFormTeamBinding secondPicker, TextView label) {
        this.card = card;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.label = label;
    }

    @Override
    public CardView getRoot() {
        return card;
    }
}
