package app.ui.binding2;

import androidx.cardview.widget.CardView;

import com.taltanix.bw.root.databinding.ComponentButtonGreenBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Form for a {@link CardView} holding a button.
 */
public final class ButtonCardBinding implements ViewBinding {
    public final CardView buttonCard;
    public final ComponentButtonGreenBinding button;
    /** The card under the name the bookmaker link rows read. */
    public final CardView card;

    /**
     * button is a nested binding rather than a view. Both references are stored without checks.
     */
    public ButtonCardBinding(CardView buttonCard, ComponentButtonGreenBinding button) {
        this.buttonCard = buttonCard;
        this.button = button;
        this.card = buttonCard;
    }

    @Override
    public CardView getRoot() {
        return buttonCard;
    }
}
