/*
 * Keeps the views of one trends card as final fields, so callers read them directly instead of
 * looking each one up by id. The constructor only stores what it is given, and getRoot returns the
 * card.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.styles.ItemMatchTeamsBinding;

/**
 * A trends card (item_lantetix_trends): stage row, match row with odds, and for each team its
 * logo, name, market list and see-more link.
 */
public final class ItemLanteTixTrendsBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final RecyclerView listOne;
    @NonNull
    public final TextView awayTeamSeeMore;
    /**
     * The match row with its odds is a binding of its own, so its views are reached through
     * matchInfo.
     */
    @NonNull
    public final ItemMatchTeamsBinding matchInfo;
    /**
     * The stage row is also nested, so its flag, names and arrow are read through header.
     */
    @NonNull
    public final StageHeaderBinding header;
    @NonNull
    public final TextView tvTeam2Name;
    @NonNull
    public final TextView tvTeam1Name;
    @NonNull
    public final ImageView logoTeam2;
    @NonNull
    public final ImageView logoTeam1;
    @NonNull
    public final RecyclerView listTwo;
    @NonNull
    public final TextView homeTeamSeeMore;

    /**
     * Does no lookups or checks: each parameter is stored as given in the field of the same name.
     */
    public ItemLanteTixTrendsBinding(@NonNull CardView card, @NonNull RecyclerView listOne,
            @NonNull TextView awayTeamSeeMore, @NonNull ItemMatchTeamsBinding matchInfo,
            @NonNull StageHeaderBinding header, @NonNull TextView tvTeam2Name, @NonNull TextView tvTeam1Name,
            @NonNull ImageView logoTeam2, @NonNull ImageView logoTeam1, @NonNull RecyclerView listTwo,
            @NonNull TextView homeTeamSeeMore) {
        this.card = card;
        this.listOne = listOne;
        this.awayTeamSeeMore = awayTeamSeeMore;
        this.matchInfo = matchInfo;
        this.header = header;
        this.tvTeam2Name = tvTeam2Name;
        this.tvTeam1Name = tvTeam1Name;
        this.logoTeam2 = logoTeam2;
        this.logoTeam1 = logoTeam1;
        this.listTwo = listTwo;
        this.homeTeamSeeMore = homeTeamSeeMore;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        // The card is the outermost view of the item.
        return card;
    }
}
