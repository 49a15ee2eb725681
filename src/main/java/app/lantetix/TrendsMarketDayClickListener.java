/*
 * Opens a detail screen through the MatchNavigator singleton when a trends market-day row is
 * tapped, reading the sport from the adapter's sportInterface. The int given at construction
 * selects the target. A value of 0 opens stage detail from the sport id and the day's match stage
 * and country fields. Any other value opens match detail with the sport and the day's match. The
 * adapter and the day are read again on each click.
 */
package app.lantetix;

import android.view.View;

import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.lantetix.LanteTixTrendsMarketDay;

import app.core.MatchNavigator;

public final class TrendsMarketDayClickListener implements View.OnClickListener {
    public final int type;
    public final TrendsMarketAdapter holder;
    public final LanteTixTrendsMarketDay day;

    public TrendsMarketDayClickListener(TrendsMarketAdapter trendsMarketAdapter, LanteTixTrendsMarketDay lanteTixTrendsMarketDay, int i) {
        this.type = i;
        this.holder = trendsMarketAdapter;
        this.day = lanteTixTrendsMarketDay;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MatchNavigator matchNavigator = MatchNavigator.INSTANCE;
                Integer sportId = holder.sportInterface.getSport().getId();
                LanteTixTrendsMarketDay lanteTixTrendsMarketDay = day;
                Match match = lanteTixTrendsMarketDay.getMatch();
                // Each lookup below checks the match for null on its own, so a day with no match
                // passes null stage, name and country values to showStageDetail instead of
                // throwing.
                String str = null;
                String stageId1 = match != null ? match.getStageId() : null;
                Match match1 = lanteTixTrendsMarketDay.getMatch();
                String stageName = match1 != null ? match1.getStageName() : null;
                Match match2 = lanteTixTrendsMarketDay.getMatch();
                String countryName = match2 != null ? match2.getCountryName() : null;
                Match match3 = lanteTixTrendsMarketDay.getMatch();
                if (match3 != null) {
                    str = match3.getCountryId();
                }
                matchNavigator.showStageDetail(stageId1, sportId, stageName, countryName, str);
                return;
            default:
                MatchNavigator.INSTANCE.showMatchDetail(this.holder.sportInterface.getSport(), this.day.getMatch());
                return;
        }
    }
}
