/*
 * bind looks up every child of an inflated row by resource id, one after another. It then passes
 * them, with the root cast to LinearLayout, to the constructor. Before each lookup the id variable
 * is set to the id being looked for, so a null result breaks out of the labeled block and the
 * exception names exactly that view. background is rootView under a second name, not a separate
 * lookup.
 */
package tablerow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The table view of a standings team row: position, team name, colour mark, played, wins,
 * draws, losses, points for and against, goal difference, percentage, net run rate and
 * points; the root is the row background.
 */
public final class StandingsTableRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout background;

    /**
     * color1 and colorLayout are looked up separately, so the layout needs both ids.
     */
    @NonNull
    public final View color1;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final TextView tvDraws;

    @NonNull
    public final TextView tvGoalDifference;

    @NonNull
    public final TextView tvLoss;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNrr;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPa;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvPf;

    @NonNull
    public final TextView tvPlayed;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvWins;

    /**
     * The views after the root come in alphabetical order of their ids, the same order bind passes
     * them. Most are TextViews, so two swapped arguments would still compile but wire each field
     * to the other's view.
     */
    public StandingsTableRowBinding(@NonNull LinearLayout rootView, @NonNull View color1, @NonNull LinearLayout colorLayout, @NonNull TextView tvDraws, @NonNull TextView tvGoalDifference, @NonNull TextView tvLoss, @NonNull TextView tvName, @NonNull TextView tvNrr, @NonNull TextView tvNumber, @NonNull TextView tvPa, @NonNull TextView tvPercentage, @NonNull TextView tvPf, @NonNull TextView tvPlayed, @NonNull TextView tvPoints, @NonNull TextView tvWins) {
        this.rootView = rootView;
        this.background = rootView;
        this.color1 = color1;
        this.colorLayout = colorLayout;
        this.tvDraws = tvDraws;
        this.tvGoalDifference = tvGoalDifference;
        this.tvLoss = tvLoss;
        this.tvName = tvName;
        this.tvNrr = tvNrr;
        this.tvNumber = tvNumber;
        this.tvPa = tvPa;
        this.tvPercentage = tvPercentage;
        this.tvPf = tvPf;
        this.tvPlayed = tvPlayed;
        this.tvPoints = tvPoints;
        this.tvWins = tvWins;
    }

    @NonNull
    public static StandingsTableRowBinding bind(@NonNull View rootView) {
        // Every path to the throw sets id before breaking, so the message never names 0.
        int id = 0;
        // The labeled block works like a goto: break jumps straight to the exception and skips the
        // return.
        missingId: {
            // Lookups run in the constructor's order and stop at the first one that fails. If
            // tvNrr and tvPf are both absent, tvNrr is the one reported.
            id = R.id.color1;
            View color1 = ViewBindings.findChildViewById(rootView, id);
            if (color1 == null) {
                break missingId;
            }
            // findChildViewById searches the views under each child of rootView, so these views
            // can sit inside nested layouts, not only as direct children.
            id = R.id.colorLayout;
            LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }
            id = R.id.tvDraws;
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
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvNrr;
            TextView tvNrr = ViewBindings.findChildViewById(rootView, id);
            if (tvNrr == null) {
                break missingId;
            }
            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }
            id = R.id.tvPa;
            TextView tvPa = ViewBindings.findChildViewById(rootView, id);
            if (tvPa == null) {
                break missingId;
            }
            id = R.id.tvPercentage;
            TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }
            id = R.id.tvPf;
            TextView tvPf = ViewBindings.findChildViewById(rootView, id);
            if (tvPf == null) {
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
            id = R.id.tvWins;
            TextView tvWins = ViewBindings.findChildViewById(rootView, id);
            if (tvWins == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout; any other view type fails this cast with a
            // ClassCastException rather than the missing-view message.
            return new StandingsTableRowBinding((LinearLayout) rootView, color1, colorLayout, tvDraws, tvGoalDifference, tvLoss, tvName, tvNrr, tvNumber, tvPa, tvPercentage, tvPf, tvPlayed, tvPoints, tvWins);
        }
        // getResourceName gives the full name, including the package and the id type, for the
        // message; for the last check it ends in id/tvWins.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * Returns the same view as background.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
