/*
 * bind finds the title and then each column label, from played to points, by resource id, and
 * builds the binding from them with the root cast to LinearLayout. id tracks the lookup in
 * progress, so the first absent view ends the labeled block and its resource name goes into the
 * exception.
 */
package trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The column header of a standings list: the stage title and one label per stats column
 * (played, wins, draws, losses, goal difference, net run rate, points for and against,
 * percentage, points). The root is the header row.
 */
public final class ChildTrendsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPlayed;

    @NonNull
    public final TextView tvWins;

    @NonNull
    public final TextView tvDraws;

    @NonNull
    public final TextView tvLoss;

    @NonNull
    public final TextView tvGoalDifference;

    @NonNull
    public final TextView tvNrr;

    @NonNull
    public final TextView tvPf;

    @NonNull
    public final TextView tvPa;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvPoints;

    /**
     * This constructor takes eleven TextView parameters in a row, so bind must pass them in
     * exactly this order; a swapped pair would still type-check.
     */
    public ChildTrendsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvPlayed, @NonNull TextView tvWins, @NonNull TextView tvDraws, @NonNull TextView tvLoss, @NonNull TextView tvGoalDifference, @NonNull TextView tvNrr, @NonNull TextView tvPf, @NonNull TextView tvPa, @NonNull TextView tvPercentage, @NonNull TextView tvPoints) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvPlayed = tvPlayed;
        this.tvWins = tvWins;
        this.tvDraws = tvDraws;
        this.tvLoss = tvLoss;
        this.tvGoalDifference = tvGoalDifference;
        this.tvNrr = tvNrr;
        this.tvPf = tvPf;
        this.tvPa = tvPa;
        this.tvPercentage = tvPercentage;
        this.tvPoints = tvPoints;
    }

    @NonNull
    public static ChildTrendsBinding bind(@NonNull View rootView) {
        // The 0 is never reported: each step overwrites id before its lookup, and only a failed
        // lookup reaches the throw.
        int id = 0;
        // Leaving this block by break is the only way to reach the throw; when every view is
        // found, bind returns from inside the block.
        missingId: {
            // The title is checked before the column labels, so a header missing both tvTitle and
            // tvPoints reports tvTitle.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvPlayed;
            TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayed == null) {
                break missingId;
            }
            id = R.id.tvWins;
            TextView tvWins = ViewBindings.findChildViewById(rootView, id);
            if (tvWins == null) {
                break missingId;
            }
            id = R.id.tvDraws;
            TextView tvDraws = ViewBindings.findChildViewById(rootView, id);
            if (tvDraws == null) {
                break missingId;
            }
            id = R.id.tvLoss;
            TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvLoss == null) {
                break missingId;
            }
            id = R.id.tvGoalDifference;
            TextView tvGoalDifference = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalDifference == null) {
                break missingId;
            }
            id = R.id.tvNrr;
            TextView tvNrr = ViewBindings.findChildViewById(rootView, id);
            if (tvNrr == null) {
                break missingId;
            }
            id = R.id.tvPf;
            TextView tvPf = ViewBindings.findChildViewById(rootView, id);
            if (tvPf == null) {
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
            // tvPoints is the last check; getting past it means the title and all eleven labels
            // were found.
            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }
            // A root of any type other than LinearLayout throws a ClassCastException here instead
            // of the missing-view error.
            return new ChildTrendsBinding((LinearLayout) rootView, tvTitle, tvPlayed, tvWins, tvDraws, tvLoss, tvGoalDifference, tvNrr, tvPf, tvPa, tvPercentage, tvPoints);
        }
        // Turns the numeric id back into its resource name, so the message reads as id/tvPlayed
        // rather than a number.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * Returns the header row itself, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
