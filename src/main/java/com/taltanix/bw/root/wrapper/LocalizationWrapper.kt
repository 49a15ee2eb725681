/*
 * Chooses the wording of the standings title and its see-all link from the sport. Both methods
 * split the sports the same way, so the title and its link always come from matching pairs of
 * strings.
 */
package com.taltanix.bw.root.wrapper

import android.content.Context
import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Sport

object LocalizationWrapper {
    fun getStandings(context: Context, sport: Sport): String {
        return when (sport) {
            // Basketball, ice hockey, baseball and American football take one set of strings;
            // every other Sport value falls through to the generic pair.
            Sport.BASKETBALL,
            Sport.ICE_HOCKEY,
            Sport.BASEBALL,
            Sport.AMERICAN_FOOTBALL -> context.getString(R.string.tab_standings)
            else -> context.getString(R.string.standings)
        }
    }

    fun getStandingsSeeAll(context: Context, sport: Sport): String {
        return when (sport) {
            Sport.BASKETBALL,
            Sport.ICE_HOCKEY,
            Sport.BASEBALL,
            Sport.AMERICAN_FOOTBALL -> context.getString(R.string.standings_see_all)
            else -> context.getString(R.string.standings_see_all2)
        }
    }
}
