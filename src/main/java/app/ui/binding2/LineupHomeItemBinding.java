package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One home player on the lineups field (layout item_lineup_home): name and jersey number.
 * MatchLineupsHomeAdapter looks the views up and builds it.
 */
public final class LineupHomeItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView matchLineupHomeNameTextView;
    public final TextView matchLineupHomeNumberTextView;

    public LineupHomeItemBinding(LinearLayout root, TextView matchLineupHomeNameTextView, TextView matchLineupHomeNumberTextView) {
        this.root = root;
        this.matchLineupHomeNameTextView = matchLineupHomeNameTextView;
        this.matchLineupHomeNumberTextView = matchLineupHomeNumberTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
