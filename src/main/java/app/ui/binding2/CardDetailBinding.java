/*
 * Inflates the play-by-play widget card and wraps it with a nested MatchDetailBinding built from
 * its logoView child and a detailText label.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardDetailBinding implements ViewBinding {
    public final CardView root;
    public final MatchDetailBinding logoView;
    public final TextView detailText;
    
    public CardDetailBinding(CardView root, MatchDetailBinding logoView, TextView detailText) {
        this.root = root;
        this.logoView = logoView;
        this.detailText = detailText;
    }

    /** Inflates the play-by-play widget card (WidgetPlayByPlayAdapter). */
    public static CardDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the card itself rather than
        // parent, which the CardView cast below relies on; attaching is done by addView, so parent
        // must be non-null when attachToParent is true.
        android.view.View view = inflater.inflate(com.taltanix.bw.R.layout.widget_play_by_play, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CardDetailBinding((CardView) view,
                MatchDetailBinding.bind(view.findViewById(com.taltanix.bw.R.id.logoView)),
                (TextView) view.findViewById(com.taltanix.bw.R.id.detailText));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
