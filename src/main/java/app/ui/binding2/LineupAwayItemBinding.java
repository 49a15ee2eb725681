package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One away player on the lineups field (layout item_lineup_away): name and jersey number.
 * MatchLineupsAwayAdapter looks the views up and builds it.
 */
public final class LineupAwayItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView matchLineupAwayNameTextView;
    public final TextView matchLineupAwayNumberTextView;

    public LineupAwayItemBinding(LinearLayout root, TextView matchLineupAwayNameTextView, TextView matchLineupAwayNumberTextView) {
        this.root = root;
        this.matchLineupAwayNameTextView = matchLineupAwayNameTextView;
        this.matchLineupAwayNumberTextView = matchLineupAwayNumberTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
