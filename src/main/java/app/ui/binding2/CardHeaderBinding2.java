/*
 * Binds an odds card that is already part of a larger inflated layout; the two row bindings above
 * call bind on the card they find. bind checks for a content layout and three rows, each with two
 * texts, stopping at the first one missing. The constructor keeps each view under a positional
 * name and again under an odds-style alias. The passed view is used as the card itself, so root,
 * cardView and odds are the same CardView object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references only and does no inflation of its own, so it must be given a view whose
 * children are already in place.
 */
public final class CardHeaderBinding2 implements ViewBinding {
    /**
     * bind passes the same CardView for this field and for cardView, so the two are always the
     * same object.
     */
    public final CardView root;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final LinearLayout firstRowLayout;
    public final TextView firstRowPrimaryText;
    public final TextView firstRowSecondaryText;
    public final LinearLayout secondRowLayout;
    public final TextView secondRowPrimaryText;
    public final TextView secondRowSecondaryText;
    public final LinearLayout thirdRowLayout;
    public final TextView thirdRowPrimaryText;
    public final TextView thirdRowSecondaryText;

    /*
     * The same views under the names the match rows read (MatchViewHolder2.setOdds): the odds
     * card, its header and the three odds cells, each with its title (a) and price (b). The cell
     * ids run in name order odds1, odds1a, odds1b, odds2, ...
     */
    public final CardView odds;
    public final LinearLayout headerLayout;
    public final LinearLayout odds1, odds2, odds3;
    public final TextView odds1a, odds1b, odds2a, odds2b, odds3a, odds3b;

    /**
     * Stores positional fields first, then aliases read from the same parameters, so each alias
     * shares its object with one positional field. cardView has no alias; odds aliases root, which
     * bind sets to the same card anyway. No argument is checked for null here.
     */
    public CardHeaderBinding2(CardView root, LinearLayout contentLayout, CardView cardView, LinearLayout firstRowLayout, TextView firstRowPrimaryText, TextView firstRowSecondaryText, LinearLayout secondRowLayout, TextView secondRowPrimaryText, TextView secondRowSecondaryText, LinearLayout thirdRowLayout, TextView thirdRowPrimaryText, TextView thirdRowSecondaryText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.firstRowLayout = firstRowLayout;
        this.firstRowPrimaryText = firstRowPrimaryText;
        this.firstRowSecondaryText = firstRowSecondaryText;
        this.secondRowLayout = secondRowLayout;
        this.secondRowPrimaryText = secondRowPrimaryText;
        this.secondRowSecondaryText = secondRowSecondaryText;
        this.thirdRowLayout = thirdRowLayout;
        this.thirdRowPrimaryText = thirdRowPrimaryText;
        this.thirdRowSecondaryText = thirdRowSecondaryText;
        // odds takes root rather than cardView. With bind as the only caller shown, both hold the
        // same object, so either choice gives the same card.
        this.odds = root;
        this.headerLayout = contentLayout;
        this.odds1 = firstRowLayout;
        this.odds1a = firstRowPrimaryText;
        this.odds1b = firstRowSecondaryText;
        this.odds2 = secondRowLayout;
        this.odds2a = secondRowPrimaryText;
        this.odds2b = secondRowSecondaryText;
        this.odds3 = thirdRowLayout;
        this.odds3a = thirdRowPrimaryText;
        this.odds3b = thirdRowSecondaryText;
    }

    // Binds an already inflated card; the card itself serves as both root and card view.
    public static CardHeaderBinding2 bind(View view) {
        // i is set just before each lookup, so the exception names the first missing id. For
        // example, if the second row's layout is absent, i still holds that row's id when the
        // method reaches the throw.
        int i = 2131362020;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362020);
        if (linearLayout != null) {
            // The cast to CardView runs only after the content layout is found. A non-card view
            // missing that first child therefore yields the NullPointerException below, while a
            // non-card view that has it yields a ClassCastException here.
            CardView cardView = (CardView) view;
            i = 2131362885;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362885);
            if (linearLayout2 != null) {
                i = 2131362886;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362886);
                if (textView != null) {
                    i = 2131362887;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362887);
                    if (textView2 != null) {
                        i = 2131362888;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362888);
                        if (linearLayout3 != null) {
                            i = 2131362889;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362889);
                            if (textView3 != null) {
                                i = 2131362890;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362890);
                                if (textView4 != null) {
                                    i = 2131362891;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362891);
                                    if (linearLayout4 != null) {
                                        i = 2131362892;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362892);
                                        if (textView5 != null) {
                                            i = 2131362893;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362893);
                                            if (textView6 != null) {
                                                // Reached only when every lookup succeeded. The card
                                                // is passed in both the root and cardView slots, and
                                                // the row locals keep their lookup order: layout,
                                                // first text, second text for each of the three
                                                // rows.
                                                return new CardHeaderBinding2(cardView, linearLayout, cardView, linearLayout2, textView, textView2, linearLayout3, textView3, textView4, linearLayout4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through here. getResourceName converts the id left in i
        // into a name, and it throws Resources.NotFoundException if the id does not exist in the
        // app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same CardView held in root, cardView and odds.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
