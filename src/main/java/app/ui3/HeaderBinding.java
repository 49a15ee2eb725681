/*
 * Holds the four views of the odds header as typed fields. bind looks up each child by id under
 * the given root. It then passes them, with the root cast to LinearLayout, to the constructor,
 * which only stores them.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * The odds part of a LanteTix card (layout_odds_header): the pick's probability and decimal price,
 * the pie that shows the probability band, and the button that opens the bookmaker's link.
 */
public final class HeaderBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout oddsButton;
    @NonNull
    public final ImageView oddsPie;
    @NonNull
    public final TextView probabilityText;
    @NonNull
    public final TextView priceText;

    public HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout oddsButton, @NonNull ImageView oddsPie,
            @NonNull TextView probabilityText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.oddsButton = oddsButton;
        this.oddsPie = oddsPie;
        this.probabilityText = probabilityText;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the included layout's root; the first missing child is named in the exception. */
    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so after the first miss it is the one named in
        // the exception. The lookups run in order: button, pie, probability, price.
        int id = R.id.odds_button;
        LinearLayout oddsButton = ViewBindings.findChildViewById(view, id);
        if (oddsButton != null) {
            id = R.id.odds_pie;
            ImageView oddsPie = ViewBindings.findChildViewById(view, id);
            if (oddsPie != null) {
                id = R.id.odds_probability;
                TextView probabilityText = ViewBindings.findChildViewById(view, id);
                if (probabilityText != null) {
                    id = R.id.odds_price;
                    TextView priceText = ViewBindings.findChildViewById(view, id);
                    if (priceText != null) {
                        // The root itself is not checked; a view that is not a LinearLayout throws
                        // ClassCastException here.
                        return new HeaderBinding((LinearLayout) view, oddsButton, oddsPie, probabilityText, priceText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
