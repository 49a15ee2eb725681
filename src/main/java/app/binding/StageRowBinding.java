package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import app.items.AccaItemBinding;
import databinding.OddsItemBinding;

/**
 * The streak card and its stage row under one set of names, as LanteTixStreakAdapter reads them.
 * On the card (item_streak_card, kind 4): root is the CardView, matchRow, stageArrowOrOdds and
 * header the match row, odds row and stage row bindings, countryOrAwayLabel / awayValue and
 * flagOrHomeLabel / stageOrHomeValue the away and home streak label and value. On the stage row
 * (stage_row, bind): root is the row, flagOrHomeLabel the country flag, countryOrAwayLabel the
 * country name, stageOrHomeValue the stage name, stageArrowOrOdds the arrow.
 */
public final class StageRowBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final View root;
    public final View flagOrHomeLabel;
    public final View countryOrAwayLabel;
    public final View stageOrHomeValue;
    public final Object stageArrowOrOdds;
    public final AccaItemBinding matchRow;
    public final StageRowBinding header;
    public final View awayValue;

    public StageRowBinding(@NonNull CardView root, @NonNull TextView awayLabel, @NonNull TextView awayValue,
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

    private StageRowBinding(@NonNull LinearLayout root, @NonNull ImageView flag, @NonNull TextView country,
            @NonNull TextView stage, @NonNull ImageView arrow) {
        this.kind = 0;
        this.root = root;
        this.flagOrHomeLabel = flag;
        this.countryOrAwayLabel = country;
        this.stageOrHomeValue = stage;
        this.stageArrowOrOdds = arrow;
        this.matchRow = null;
        this.header = null;
        this.awayValue = null;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Binds a stage row (stage_row); the first missing child is named in the exception. */
    @NonNull
    public static StageRowBinding bind(@NonNull View view) {
        int id = R.id.stageIcon;
        ImageView flag = ViewBindings.findChildViewById(view, id);
        if (flag != null) {
            id = R.id.categoryName;
            TextView country = ViewBindings.findChildViewById(view, id);
            if (country != null) {
                id = R.id.stageName;
                TextView stage = ViewBindings.findChildViewById(view, id);
                if (stage != null) {
                    id = R.id.stageArrow;
                    ImageView arrow = ViewBindings.findChildViewById(view, id);
                    if (arrow != null) {
                        return new StageRowBinding((LinearLayout) view, flag, country, stage, arrow);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
