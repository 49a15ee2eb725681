/*
 * Gives typed access to the nine TextViews of a standings team row. It is used on its own through
 * inflate, and through bind on the rows included in the standings card. bind looks the views up in
 * a fixed order, stops at the first absent one and throws with its resource name; otherwise the
 * binding keeps every view for the caller. All fields are final and set once in the private
 * constructor, so a binding always refers to the views it was built with.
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
 * One team row of the standings widget (WidgetStandingsAdapter): ranking, team name and the
 * stats columns the widget shows or hides per sport.
 */
public final class WidgetStandingsRowBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDraws;

    @NonNull
    public final TextView tvGoalDifference;

    @NonNull
    public final TextView tvLoss;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvPlayed;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvTeamName;

    @NonNull
    public final TextView tvWins;

    private WidgetStandingsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDraws, @NonNull TextView tvGoalDifference, @NonNull TextView tvLoss, @NonNull TextView tvPercentage, @NonNull TextView tvPlayed, @NonNull TextView tvPoints, @NonNull TextView tvRanking, @NonNull TextView tvTeamName, @NonNull TextView tvWins) {
        this.rootView = rootView;
        this.tvDraws = tvDraws;
        this.tvGoalDifference = tvGoalDifference;
        this.tvLoss = tvLoss;
        this.tvPercentage = tvPercentage;
        this.tvPlayed = tvPlayed;
        this.tvPoints = tvPoints;
        this.tvRanking = tvRanking;
        this.tvTeamName = tvTeamName;
        this.tvWins = tvWins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStandingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching the row itself. The explicit addView
        // below is the only attach, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_standings_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStandingsRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of the block leaves id naming the absent
        // view. The check order is tvDraws, tvGoalDifference, tvLoss, tvPercentage, tvPlayed,
        // tvPoints, tvRanking, tvTeamName, tvWins. If both tvLoss and tvWins are missing, only
        // tvLoss is reported.
        missingId: {
            id = R.id.tvDraws;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself, so an ID set on the root does not count.
            TextView tvDraws = ViewBindings.findChildViewById(rootView, id);
            if (tvDraws == null) {
                break missingId;
            }
            id = R.id.tvGoalDifference;
            TextView tvGoalDifference = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalDifference == null) {
                break missingId;
            }
            id = R.id.tvLoss;
            TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvLoss == null) {
                break missingId;
            }
            id = R.id.tvPercentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }
            id = R.id.tvPlayed;
            TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayed == null) {
                break missingId;
            }
            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }
            id = R.id.tvRanking;
            TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }
            id = R.id.tvTeamName;
            TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamName == null) {
                break missingId;
            }
            id = R.id.tvWins;
            TextView tvWins = ViewBindings.findChildViewById(rootView, id);
            if (tvWins == null) {
                break missingId;
            }
            // The unchecked cast assumes the root is a LinearLayout, whether inflated here or
            // included in the standings card and passed through bind.
            return new WidgetStandingsRowBinding((LinearLayout) rootView, tvDraws, tvGoalDifference, tvLoss, tvPercentage, tvPlayed, tvPoints, tvRanking, tvTeamName, tvWins);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
