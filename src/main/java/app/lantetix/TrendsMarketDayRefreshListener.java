/*
 * Toggles one bet-slip selection for a trends market day's match, then asks the adapter to redraw
 * that row. Whatever type value the listener was built with, each click calls
 * BetSlipManager.toggleByIndex with the stored index and then notifyItemChanged with the stored
 * position.
 */
package app.lantetix;

import android.view.View;

import com.taltanix.bw.data.models.lantetix.LanteTixTrendsMarketDay;

import app.core.BetSlipManager;

public final class TrendsMarketDayRefreshListener implements View.OnClickListener {
    public final int type;
    public final LanteTixTrendsMarketDay day;
    public final int index;
    public final TrendsMarketAdapter holder;
    public final int position;

    /**
     * Argument order differs from field order: i is the selection index, i10 the adapter position
     * and i11 the type. Swapping index and position would toggle the wrong selection or redraw the
     * wrong row.
     */
    public TrendsMarketDayRefreshListener(LanteTixTrendsMarketDay lanteTixTrendsMarketDay, int i, TrendsMarketAdapter trendsMarketAdapter, int i10, int i11) {
        this.type = i11;
        this.day = lanteTixTrendsMarketDay;
        this.index = i;
        this.holder = trendsMarketAdapter;
        this.position = i10;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BetSlipManager.INSTANCE.toggleByIndex(this.day.getMatch(), this.index);
                this.holder.notifyItemChanged(this.position);
                return;
            case 1:
                BetSlipManager.INSTANCE.toggleByIndex(this.day.getMatch(), this.index);
                this.holder.notifyItemChanged(this.position);
                return;
            default:
                BetSlipManager.INSTANCE.toggleByIndex(this.day.getMatch(), this.index);
                this.holder.notifyItemChanged(this.position);
                return;
        }
    }
}
