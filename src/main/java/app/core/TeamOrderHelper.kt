/*
 * Decides which team appears first and maps teams, names and slot indexes accordingly. The order
 * is computed once when the object is first used, from two preferences and two region checks. Only
 * basketball, baseball, ice hockey and American football follow it. Every other sport uses a fixed
 * layout through isTeamOrderSport, so each accessor branches on that test before consulting order.
 */
package app.core

import app.notification.AppPreferences
import app.region.PrimaryRegionCheck
import app.region.SecondaryRegionCheck
import app.ui2.ViewHelpers
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamEnum
import com.mivenix.favourites.data.enums.TeamOrder

object TeamOrderHelper {

    /**
     * Mutable, but set only here in init; later preference changes are not picked up unless it is
     * reassigned.
     */
    var order: TeamOrder

    init {
        // Away first when enabled; an explicit setting keeps home first, otherwise the region checks decide
        val isTennisOrderLocked =
            AppPreferences.getBoolean("HOME_AWAY_ENABLED_KEY")
        val teamOrderEnabled = AppPreferences.getBoolean("HOME_AWAY_SET_KEY")
        // FIRST_HOME results when HOME_AWAY_SET_KEY is set or neither region check matches. E.g.
        // enabled false, set false, primary region matches gives FIRST_AWAY.
        order = if (isTennisOrderLocked) {
            TeamOrder.FIRST_AWAY
        } else if (teamOrderEnabled || !PrimaryRegionCheck.matches() && !SecondaryRegionCheck.matches()) {
            TeamOrder.FIRST_HOME
        } else {
            TeamOrder.FIRST_AWAY
        }
    }

    fun getHomeIndex(sport: Sport): Int {
        return if (isTeamOrderSport(sport)) {
            when (order) {
                // Order sports give 1 under FIRST_HOME and 0 under FIRST_AWAY; every other sport
                // always gives 1.
                TeamOrder.FIRST_HOME -> 1
                TeamOrder.FIRST_AWAY -> 0
            }
        } else {
            1
        }
    }

    fun getFirstTeam(match: Match?): Team? {
        when (order) {
            TeamOrder.FIRST_HOME -> {
                // A null match yields null under either order.
                return match?.getAwayTeam()
            }
            TeamOrder.FIRST_AWAY -> return match?.getHomeTeam()
        }
    }

    fun getAwayIndex(sport: Sport): Int {
        return if (isTeamOrderSport(sport)) {
            when (order) {
                TeamOrder.FIRST_HOME -> 0
                TeamOrder.FIRST_AWAY -> 1
            }
        } else {
            // The mirror of getHomeIndex: other sports always give 0.
            0
        }
    }

    fun getSecondTeam(match: Match?): Team? {
        when (order) {
            TeamOrder.FIRST_HOME -> {
                return match?.getHomeTeam()
            }
            TeamOrder.FIRST_AWAY -> return match?.getAwayTeam()
        }
    }

    /**
     * Ranks outside the listed cases fall through to 0. E.g. FIRST_HOME, rank 3, homeFirst true
     * gives 2, while FIRST_AWAY with rank 3 gives 0.
     */
    fun getTeamSlot(sport: Sport, rank: Int, homeFirst: Boolean): Int {
        if (isTeamOrderSport(sport)) {
            when (order) {
                TeamOrder.FIRST_HOME -> {
                    when (rank) {
                        1 -> return 0
                        2 -> return if (homeFirst) 1 else 0
                        3 -> return if (homeFirst) 2 else 1
                    }
                }
                TeamOrder.FIRST_AWAY -> {
                    when (rank) {
                        1 -> return if (homeFirst) 2 else 1
                        2 -> return if (homeFirst) 1 else 0
                    }
                }
            }
        } else {
            when (rank) {
                1 -> return 0
                2 -> return if (homeFirst) 1 else 0
                3 -> return if (homeFirst) 2 else 1
            }
        }
        return 0
    }

    fun getTeamName2(match: Match?, team: TeamEnum, sport: Sport): String? {
        if (isTeamOrderSport(sport)) {
            return when (team) {
                // Under FIRST_AWAY, getSecondTeam returns the away team, and its name gets " @"
                // appended; under FIRST_HOME it returns the home team's name unchanged.
                TeamEnum.HOME -> (getSecondTeam(match)?.teamName)
                    ?.plus(if (isTeamOrderSport(sport) && order == TeamOrder.FIRST_AWAY) " @" else "")
                TeamEnum.AWAY -> getFirstTeam(match)?.teamName
            }
        } else {
            return when (team) {
                TeamEnum.HOME -> {
                    val teams = match?.teams
                    // Requires a non-null match with a teams list. Four teams give two names
                    // joined by a newline, home taking positions 0 and 1 and away 2 and 3; any
                    // other size uses position 0 for home or 1 for away.
                    return if (teams!!.size == 4) {
                        val homeTeam1 = (ViewHelpers.getTeam(match, 0) as Team).teamName
                        val homeTeam2 = (ViewHelpers.getTeam(match, 1) as Team).teamName
                        homeTeam1.plus("\n").plus(homeTeam2)
                    } else {
                        (ViewHelpers.getTeam(match, 0) as Team).teamName
                    }
                }
                TeamEnum.AWAY -> {
                    val teams = match?.teams
                    return if (teams!!.size == 4) {
                        val awayTeam1 = (ViewHelpers.getTeam(match, 2) as Team).teamName
                        val awayTeam2 = (ViewHelpers.getTeam(match, 3) as Team).teamName
                        awayTeam1.plus("\n").plus(awayTeam2)
                    } else {
                        (ViewHelpers.getTeam(match, 1) as Team).teamName
                    }
                }
            }
        }
    }

    fun getTeam(match: Match?, team: TeamEnum, sport: Sport): Team? {
        if (isTeamOrderSport(sport)) {
            return when (team) {
                // Same crossing as getTeamName2 without the suffix: HOME maps to getSecondTeam and
                // AWAY to getFirstTeam.
                TeamEnum.HOME -> getSecondTeam(match)
                TeamEnum.AWAY -> getFirstTeam(match)
            }
        } else {
            return when (team) {
                TeamEnum.HOME -> match?.getHomeTeam()
                TeamEnum.AWAY -> match?.getAwayTeam()
            }
        }
    }

    fun getTeamOrder(sport: Sport): TeamOrder {
        if (isTeamOrderSport(sport)) {
            return order
        }
        // Sports outside the order set always report FIRST_HOME, matching isHomeFirst returning
        // true for them.
        return TeamOrder.FIRST_HOME
    }

    fun isHomeFirst(sport: Sport): Boolean {
        return (!isTeamOrderSport(sport) || order == TeamOrder.FIRST_HOME)
    }

    fun isTeamOrderSport(sport: Sport?): Boolean {
        return when (sport) {
            // The only sports whose display follows order; null or any other sport gives false.
            Sport.BASKETBALL, Sport.BASEBALL, Sport.ICE_HOCKEY, Sport.AMERICAN_FOOTBALL -> true
            else -> false
        }
    }
}
