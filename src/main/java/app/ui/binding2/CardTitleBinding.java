/*
 * Wraps the card_title layout: inflate creates the card, optionally attaches it, and hands it to
 * bind, which requires the titleText child and casts the root to CardView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

public final class CardTitleBinding implements ViewBinding {
    public final CardView root;
    public final TextView titleText;
    
    public CardTitleBinding(CardView root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    /** Inflates card_title; attachToParent adds the card to parent. */
    public static CardTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the card rather than parent; attaching
        // is done by addView instead.
        View view = inflater.inflate(R.layout.card_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardTitleBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
        // A missing title fails here with a NullPointerException whose message names the resource,
        // rather than later when text is set; with attachToParent true the card is already in
        // parent by then.
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
        }
        return new CardTitleBinding((CardView) view, titleText);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
