/*
 * Fills infoState.starters with the items OddsListBuilder.buildOddsItems builds for this sport and
 * match.
 */
package app.viewmodel

import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport
import oddsitems.OddsListBuilder

suspend fun MatchInfoViewModel.loadForm(sport: Sport, details: Match) {
    infoState.starters = OddsListBuilder.buildOddsItems(application, sport, details)
}
