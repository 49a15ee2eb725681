/*
 * Opens the odds link for a match when tapped, passing the sport, match id, remote config, the
 * match's odds and the position to openOddsLink. screenType only chooses the target screen. Values
 * 0, 1 and 2 open LIST, while 3, 4 and any other value open BETTING_TOOLS. All other arguments are
 * the same in every branch.
 */
package app.match.view

import android.view.View
import app.util3.openOddsLink
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.mivenix.odds.data.enums.OddsScreen

class OddsClickListener(
    val sport: Sport,
    val match: Match,
    val oddsConfig: OddsRemoteConfig,
    val position: Int,
    val screenType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The branches differ only in the OddsScreen argument, so a change to any other argument
        // has to be made in all six calls to keep them consistent.
        when (screenType) {
            0 -> {
                openOddsLink(
                    view.context,
                    sport,
                    OddsScreen.LIST,
                    match.id,
                    oddsConfig,
                    match.odds,
                    position
                )
            }
            1 -> {
                openOddsLink(
                    view.context,
                    sport,
                    OddsScreen.LIST,
                    match.id,
                    oddsConfig,
                    match.odds,
                    position
                )
            }
            2 -> {
                openOddsLink(
                    view.context,
                    sport,
                    OddsScreen.LIST,
                    match.id,
                    oddsConfig,
                    match.odds,
                    position
                )
            }
            3 -> {
                openOddsLink(
                    view.context,
                    sport,
                    OddsScreen.BETTING_TOOLS,
                    match.id,
                    oddsConfig,
                    match.odds,
                    position
                )
            }
            4 -> {
                openOddsLink(
                    view.context,
                    sport,
                    OddsScreen.BETTING_TOOLS,
                    match.id,
                    oddsConfig,
                    match.odds,
                    position
                )
            }
            else -> {
                // Any screenType outside 0 to 4, including negative values, falls back to
                // BETTING_TOOLS.
                openOddsLink(
                    view.context,
                    sport,
                    OddsScreen.BETTING_TOOLS,
                    match.id,
                    oddsConfig,
                    match.odds,
                    position
                )
            }
        }
    }
}
