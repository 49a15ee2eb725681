/*
 * Click handler that toggles the entry at the stored index for a match through BetSlipManager. It
 * then asks the RecyclerView adapter to rebind the row at itemIndex so the row shows the toggled
 * state.
 */
package app.match.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BetSlipManager;

import com.taltanix.bw.data.models.api.main.Match;

public final class MatchRowClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Match match;
    public final RecyclerView.Adapter adapter;
    public final int itemIndex;

    /**
     * Argument order differs from field order: i is the toggle index, i2 the adapter position, and
     * i3 the kind.
     */
    public MatchRowClickListener(Match match, int i, RecyclerView.Adapter adapter, int i2, int i3) {
        this.kind = i3;
        this.match = match;
        this.index = i;
        this.adapter = adapter;
        this.itemIndex = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.itemIndex;
        RecyclerView.Adapter adapter = this.adapter;
        int i3 = this.index;
        Match match = this.match;
        // Every kind (0, 1 and any other) runs the same toggle-then-refresh code.
        switch (i) {
            case 0:
                BetSlipManager.INSTANCE.toggleByIndex(match, i3);
                // The refresh comes after the toggle, so the rebound row reads the updated state.
                adapter.notifyItemChanged(i2);
                return;
            case 1:
                BetSlipManager.INSTANCE.toggleByIndex(match, i3);
                adapter.notifyItemChanged(i2);
                return;
            default:
                BetSlipManager.INSTANCE.toggleByIndex(match, i3);
                adapter.notifyItemChanged(i2);
                return;
        }
    }
}
