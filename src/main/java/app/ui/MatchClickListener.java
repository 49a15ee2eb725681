/*
 * Handles a click on a match row by passing the match and its stored index to the shared
 * BetSlipManager's toggleByIndex, then telling the adapter that the item at the stored position
 * changed so the row is redrawn. All three mode branches run the same two steps, so mode has no
 * effect on the outcome.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.core.BetSlipManager;

import com.taltanix.bw.data.models.api.main.Match;

/**
 * Toggles a match through BetSlipManager on click and refreshes the adapter item.
 */
public final class MatchClickListener implements View.OnClickListener {

    public final Match number;
    public final int counter;
    public final RecyclerView.Adapter<?> contest;
    public final int position;
    public final int mode;

    /**
     * Constructor to initialize the listener state.
     */
    public MatchClickListener(Match match, int index, RecyclerView.Adapter<?> adapter, int position, int mode1) {
        this.mode = mode1;
        this.number = match;
        this.counter = index;
        this.contest = adapter;
        this.position = position;
    }

    /**
     * Implementation of the click callback.
     */

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The toggle runs before notifyItemChanged, so the redraw that follows sees the
                // toggled state.
                BetSlipManager.INSTANCE.toggleByIndex(number, counter);
                contest.notifyItemChanged(position);
                break;

            case 1:
                BetSlipManager.INSTANCE.toggleByIndex(number, counter);
                contest.notifyItemChanged(position);
                break;

            default:
                BetSlipManager.INSTANCE.toggleByIndex(number, counter);
                contest.notifyItemChanged(position);
                break;
        }
    }
}
