/*
 * Replaces infoState.coaches with items MatchIncidentBuilder.buildIncidentItems builds from the
 * match for this sport with TeamHabEnum.BOTH.
 */
package app.viewmodel

import com.taltanix.bw.data.enums.TeamHabEnum
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport
import app.matchstats.MatchIncidentBuilder

suspend fun MatchInfoViewModel.loadTeamHab(sport: Sport, details: Match) {
    infoState.coaches = MatchIncidentBuilder.buildIncidentItems(sport, details, TeamHabEnum.BOTH)
}
