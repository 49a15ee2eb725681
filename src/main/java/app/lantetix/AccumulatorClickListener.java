/*
 * Opens a detail screen through the MatchNavigator singleton when a daily accumulator row is
 * tapped. The int given at construction selects the target. A value of 0 opens stage detail, built
 * from the adapter's current sport id plus the match's stage and country fields. Any other value
 * opens match detail with the sport and the match itself. The adapter and the accumulator are read
 * again on every click, so changes made after construction show up in later taps.
 */
package app.lantetix;

import android.view.View;

import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.lantetix.Accumulator;

import app.core.MatchNavigator;

public final class AccumulatorClickListener implements View.OnClickListener {
    public final int type;
    public final DailyAccaAdapter holder;
    public final Accumulator accumulator;

    public AccumulatorClickListener(DailyAccaAdapter dailyAccaAdapter, Accumulator accumulator, int i) {
        this.type = i;
        this.holder = dailyAccaAdapter;
        this.accumulator = accumulator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MatchNavigator matchNavigator = MatchNavigator.INSTANCE;
                Integer sportId = holder.sportInterface.getSport().getId();
                Accumulator accumulator = this.accumulator;
                Match match = accumulator.getMatch();
                // Each stage and country value falls back to null when the accumulator has no
                // match, so showStageDetail is still called with whatever is known.
                String str = null;
                String stageId1 = match != null ? match.getStageId() : null;
                Match match1 = accumulator.getMatch();
                String stageName = match1 != null ? match1.getStageName() : null;
                Match match2 = accumulator.getMatch();
                String countryName = match2 != null ? match2.getCountryName() : null;
                Match match3 = accumulator.getMatch();
                if (match3 != null) {
                    str = match3.getCountryId();
                }
                matchNavigator.showStageDetail(stageId1, sportId, stageName, countryName, str);
                return;
            default:
                MatchNavigator.INSTANCE.showMatchDetail(this.holder.sportInterface.getSport(), this.accumulator.getMatch());
                return;
        }
    }
}
