package app.ui.binding2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import i2.a_2;

/**
 * Holds a card root and its title text, both fixed at construction.
 */
public final class CardTitleBinding implements a_2 {
    public final CardView root;
    public final TextView titleText;
    
    public CardTitleBinding(CardView root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
