/*
 * Opens a detail screen through the MatchNavigator singleton when a value-bet row is tapped,
 * taking the sport from the adapter's fragment. The int given at construction selects the target.
 * A value of 0 opens stage detail from the sport id and the bet's match stage and country fields.
 * Any other value opens match detail with the sport and the bet's match.
 */
package app.lantetix;

import android.view.View;

import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.lantetix.LanteTixBet;

import app.core.MatchNavigator;

public final class BetClickListener implements View.OnClickListener {
    public final int type;
    public final ChildValueBetsAdapter holder;
    public final LanteTixBet bet;

    public BetClickListener(ChildValueBetsAdapter childValueBetsAdapter, LanteTixBet lanteTixBet, int i) {
        this.type = i;
        this.holder = childValueBetsAdapter;
        this.bet = lanteTixBet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MatchNavigator matchNavigator = MatchNavigator.INSTANCE;
                Integer sportId = holder.fragment.getSport().getId();
                LanteTixBet lanteTixBet = bet;
                Match match = lanteTixBet.getMatch();
                // str stays null unless the bet has a match, and the other three values fall back
                // to null the same way, so a bet without a match still reaches showStageDetail.
                String str = null;
                String stageId1 = match != null ? match.getStageId() : null;
                Match match1 = lanteTixBet.getMatch();
                String stageName = match1 != null ? match1.getStageName() : null;
                Match match2 = lanteTixBet.getMatch();
                String countryName = match2 != null ? match2.getCountryName() : null;
                Match match3 = lanteTixBet.getMatch();
                if (match3 != null) {
                    str = match3.getCountryId();
                }
                matchNavigator.showStageDetail(stageId1, sportId, stageName, countryName, str);
                return;
            default:
                MatchNavigator.INSTANCE.showMatchDetail(this.holder.fragment.getSport(), this.bet.getMatch());
                return;
        }
    }
}
