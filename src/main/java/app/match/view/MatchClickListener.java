/*
 * Click handler for a match that opens the match detail for its sport. For kinds 0 to 2 it first
 * records a track_match_featured analytics event carrying the match's stage name. The kind is
 * fixed when the listener is built: either explicitly or as 3 by the two-argument constructor,
 * which skips analytics.
 */
package app.match.view;

import android.view.View;

import app.core.MatchNavigator;
import app.notification.AnalyticsWrapper;

import com.taltanix.bw.data.models.api.main.Match;
import com.mivenix.favourites.data.enums.Sport;

public final class MatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Sport sport;
    public final Match match;

    /**
     * The MatchViewHolder argument is not stored; only the sport, the match and the kind selector
     * are kept.
     */
    public MatchClickListener(MatchViewHolder listener, Sport sport, Match match, int i) {
        this.kind = i;
        this.sport = sport;
        this.match = match;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Match match = this.match;
        Sport sport = this.sport;
        // Kinds 0, 1 and 2 behave the same. Every other kind, including 3, only navigates.
        switch (i) {
            case 0:
                // The event is recorded before navigation, so it is logged even if showing the
                // detail throws.
                AnalyticsWrapper.INSTANCE.trackValueEvent("track_match_featured", match.getStageName());
                MatchNavigator.INSTANCE.showMatchDetail(sport, match);
                return;
            case 1:
                AnalyticsWrapper.INSTANCE.trackValueEvent("track_match_featured", match.getStageName());
                MatchNavigator.INSTANCE.showMatchDetail(sport, match);
                return;
            case 2:
                AnalyticsWrapper.INSTANCE.trackValueEvent("track_match_featured", match.getStageName());
                MatchNavigator.INSTANCE.showMatchDetail(sport, match);
                return;
            default:
                MatchNavigator.INSTANCE.showMatchDetail(sport, match);
                return;
        }
    }

    /**
     * Fixes kind 3, the path that navigates without analytics.
     */
    public MatchClickListener(Sport sport, Match match) {
        this.kind = 3;
        this.sport = sport;
        this.match = match;
    }
}
