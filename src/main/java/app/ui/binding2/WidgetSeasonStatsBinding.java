/*
 * Holds typed references to the season-stats card, where each of the four stat rows is itself a
 * WidgetSeasonStatsRowBinding. The constructor is private, so instances come from inflate or from
 * bind on an existing root. inflate builds widget_season_stats detached and optionally adds it to
 * the parent. bind finds each row container and binds it immediately, then checks the see-all
 * text, throwing with the name of the first view absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;

/**
 * The season-stats widget card (WidgetSeasonStatsAdapter): four compared stats and the see-all
 * link.
 */
public final class WidgetSeasonStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested row binding; the row's own views are reached through it.
     */
    @NonNull
    public final WidgetSeasonStatsRowBinding averageGoals;

    @NonNull
    public final WidgetSeasonStatsRowBinding awayMatchesWon;

    @NonNull
    public final WidgetSeasonStatsRowBinding bothToScore;

    @NonNull
    public final WidgetSeasonStatsRowBinding homeMatchesWon;

    @NonNull
    public final TextView seeAll;

    private WidgetSeasonStatsBinding(@NonNull LinearLayout rootView, @NonNull WidgetSeasonStatsRowBinding averageGoals, @NonNull WidgetSeasonStatsRowBinding awayMatchesWon, @NonNull WidgetSeasonStatsRowBinding bothToScore, @NonNull WidgetSeasonStatsRowBinding homeMatchesWon, @NonNull TextView seeAll) {
        this.rootView = rootView;
        this.averageGoals = averageGoals;
        this.awayMatchesWon = awayMatchesWon;
        this.bothToScore = bothToScore;
        this.homeMatchesWon = homeMatchesWon;
        this.seeAll = seeAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSeasonStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the card root. A true attachToParent needs a non-null
        // parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.widget_season_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSeasonStatsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the shared throw below with id still naming that view. For
        // example, a missing bothToScore is reported even if homeMatchesWon and seeAll are also
        // absent.
        missingId: {
            id = R.id.averageGoals;
            View averageGoalsView = ViewBindings.findChildViewById(rootView, id);
            if (averageGoalsView == null) {
                break missingId;
            }
            // Each row is bound right after its container is found, so any exception from
            // WidgetSeasonStatsRowBinding.bind comes before the lookups of the later rows.
            WidgetSeasonStatsRowBinding averageGoals = WidgetSeasonStatsRowBinding.bind(averageGoalsView);
            id = R.id.awayMatchesWon;
            View awayMatchesWonView = ViewBindings.findChildViewById(rootView, id);
            if (awayMatchesWonView == null) {
                break missingId;
            }
            WidgetSeasonStatsRowBinding awayMatchesWon = WidgetSeasonStatsRowBinding.bind(awayMatchesWonView);
            id = R.id.bothToScore;
            View bothToScoreView = ViewBindings.findChildViewById(rootView, id);
            if (bothToScoreView == null) {
                break missingId;
            }
            WidgetSeasonStatsRowBinding bothToScore = WidgetSeasonStatsRowBinding.bind(bothToScoreView);
            id = R.id.homeMatchesWon;
            View homeMatchesWonView = ViewBindings.findChildViewById(rootView, id);
            if (homeMatchesWonView == null) {
                break missingId;
            }
            WidgetSeasonStatsRowBinding homeMatchesWon = WidgetSeasonStatsRowBinding.bind(homeMatchesWonView);
            id = R.id.seeAll;
            TextView seeAll = ViewBindings.findChildViewById(rootView, id);
            if (seeAll == null) {
                break missingId;
            }
            // The cast requires the card's root to be a LinearLayout.
            return new WidgetSeasonStatsBinding((LinearLayout) rootView, averageGoals, awayMatchesWon, bothToScore, homeMatchesWon, seeAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
