/*
 * Holds the top-scorers card's views so they can be filled per player without repeated lookups.
 * Unlike the other bindings here, it has no inflate or bind: whoever creates it finds the root and
 * all twenty-six child views and passes them to the public constructor in a fixed order. Fields
 * are grouped by player index, one to five, each group carrying the same five kinds of view,
 * followed by the see-all row. getRoot returns the card.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The top-scorers widget card (WidgetTopScorersAdapter, which looks the views up itself): five
 * player rows of layout, goals, team image, name and ranking, and the see-all row.
 */
public final class WidgetTopScorersBinding implements ViewBinding {
    /**
     * Typed as CardView, the card root the constructor receives; getRoot exposes it with that type
     * so callers need no cast.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Fields repeat in blocks of five per player: layout, goals, image, name, ranking. There is no
     * array, so code that walks the players by index has to pick the matching block by hand.
     */
    @NonNull
    public final LinearLayout player1Layout;

    @NonNull
    public final TextView player1Goals;

    @NonNull
    public final ImageView player1Image;

    @NonNull
    public final TextView player1Name;

    @NonNull
    public final TextView player1Ranking;

    @NonNull
    public final LinearLayout player2Layout;

    @NonNull
    public final TextView player2Goals;

    @NonNull
    public final ImageView player2Image;

    @NonNull
    public final TextView player2Name;

    @NonNull
    public final TextView player2Ranking;

    @NonNull
    public final LinearLayout player3Layout;

    @NonNull
    public final TextView player3Goals;

    @NonNull
    public final ImageView player3Image;

    @NonNull
    public final TextView player3Name;

    @NonNull
    public final TextView player3Ranking;

    @NonNull
    public final LinearLayout player4Layout;

    @NonNull
    public final TextView player4Goals;

    @NonNull
    public final ImageView player4Image;

    @NonNull
    public final TextView player4Name;

    @NonNull
    public final TextView player4Ranking;

    @NonNull
    public final LinearLayout player5Layout;

    @NonNull
    public final TextView player5Goals;

    @NonNull
    public final ImageView player5Image;

    @NonNull
    public final TextView player5Name;

    @NonNull
    public final TextView player5Ranking;

    /**
     * Sits outside the per-player groups and is the last constructor argument.
     */
    @NonNull
    public final LinearLayout seeAllLayout;

    public WidgetTopScorersBinding(@NonNull CardView rootView, @NonNull LinearLayout player1Layout, @NonNull TextView player1Goals, @NonNull ImageView player1Image, @NonNull TextView player1Name, @NonNull TextView player1Ranking, @NonNull LinearLayout player2Layout, @NonNull TextView player2Goals, @NonNull ImageView player2Image, @NonNull TextView player2Name, @NonNull TextView player2Ranking, @NonNull LinearLayout player3Layout, @NonNull TextView player3Goals, @NonNull ImageView player3Image, @NonNull TextView player3Name, @NonNull TextView player3Ranking, @NonNull LinearLayout player4Layout, @NonNull TextView player4Goals, @NonNull ImageView player4Image, @NonNull TextView player4Name, @NonNull TextView player4Ranking, @NonNull LinearLayout player5Layout, @NonNull TextView player5Goals, @NonNull ImageView player5Image, @NonNull TextView player5Name, @NonNull TextView player5Ranking, @NonNull LinearLayout seeAllLayout) {
        this.rootView = rootView;
        this.player1Layout = player1Layout;
        this.player1Goals = player1Goals;
        this.player1Image = player1Image;
        this.player1Name = player1Name;
        this.player1Ranking = player1Ranking;
        this.player2Layout = player2Layout;
        this.player2Goals = player2Goals;
        this.player2Image = player2Image;
        this.player2Name = player2Name;
        this.player2Ranking = player2Ranking;
        this.player3Layout = player3Layout;
        this.player3Goals = player3Goals;
        this.player3Image = player3Image;
        this.player3Name = player3Name;
        this.player3Ranking = player3Ranking;
        this.player4Layout = player4Layout;
        this.player4Goals = player4Goals;
        this.player4Image = player4Image;
        this.player4Name = player4Name;
        this.player4Ranking = player4Ranking;
        this.player5Layout = player5Layout;
        this.player5Goals = player5Goals;
        this.player5Image = player5Image;
        this.player5Name = player5Name;
        this.player5Ranking = player5Ranking;
        this.seeAllLayout = seeAllLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
