package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * The stage row on top of a trends card (stage_row), under the names TrendsMarketAdapter reads:
 * the row (container), the country flag (ivCup), country name (tvLeague), stage name
 * (tvLegueEventNumber) and the arrow.
 */
public final class StageHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivCup;
    @NonNull
    public final TextView tvLeague;
    @NonNull
    public final TextView tvLegueEventNumber;
    @NonNull
    public final ImageView stageArrow;

    public StageHeaderBinding(@NonNull LinearLayout container, @NonNull ImageView ivCup, @NonNull TextView tvLeague,
            @NonNull TextView tvLegueEventNumber, @NonNull ImageView stageArrow) {
        this.container = container;
        this.ivCup = ivCup;
        this.tvLeague = tvLeague;
        this.tvLegueEventNumber = tvLegueEventNumber;
        this.stageArrow = stageArrow;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    /** Binds an included stage row; the first missing child is named in the exception. */
    @NonNull
    public static StageHeaderBinding bind(@NonNull View view) {
        int id = R.id.stageIcon;
        ImageView ivCup = ViewBindings.findChildViewById(view, id);
        if (ivCup != null) {
            id = R.id.categoryName;
            TextView tvLeague = ViewBindings.findChildViewById(view, id);
            if (tvLeague != null) {
                id = R.id.stageName;
                TextView tvLegueEventNumber = ViewBindings.findChildViewById(view, id);
                if (tvLegueEventNumber != null) {
                    id = R.id.stageArrow;
                    ImageView stageArrow = ViewBindings.findChildViewById(view, id);
                    if (stageArrow != null) {
                        return new StageHeaderBinding((LinearLayout) view, ivCup, tvLeague, tvLegueEventNumber,
                                stageArrow);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
