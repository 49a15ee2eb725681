package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.items.AccaItemBinding;
import databinding.OddsItemBinding;
import databinding.StageRowBinding;

/**
 * The streak card (item_streak_card, kind 4), under the names LanteTixStreakAdapter reads: root is
 * the CardView, matchRow, stageArrowOrOdds and header the match row, odds row and stage row
 * bindings, countryOrAwayLabel / awayValue and flagOrHomeLabel / stageOrHomeValue the away and
 * home streak label and value.
 */
public final class ItemStreakCardBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final CardView root;
    @NonNull
    public final TextView flagOrHomeLabel;
    @NonNull
    public final TextView countryOrAwayLabel;
    @NonNull
    public final TextView stageOrHomeValue;
    @NonNull
    public final OddsItemBinding stageArrowOrOdds;
    @NonNull
    public final AccaItemBinding matchRow;
    @NonNull
    public final StageRowBinding header;
    @NonNull
    public final TextView awayValue;

    public ItemStreakCardBinding(@NonNull CardView root, @NonNull TextView awayLabel, @NonNull TextView awayValue,
            @NonNull AccaItemBinding matchRow, @NonNull OddsItemBinding odds, @NonNull StageRowBinding header,
            @NonNull TextView homeLabel, @NonNull TextView homeValue, int kind) {
        this.kind = kind;
        this.root = root;
        this.countryOrAwayLabel = awayLabel;
        this.awayValue = awayValue;
        this.matchRow = matchRow;
        this.stageArrowOrOdds = odds;
        this.header = header;
        this.flagOrHomeLabel = homeLabel;
        this.stageOrHomeValue = homeValue;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
