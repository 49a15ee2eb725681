/*
 * Maps a Sport to the feed key strings used for odds lists, match-detail info and match-detail
 * markets. For the list and info lookups, basketball, American football and baseball share the
 * winner-including-overtime key, and every other sport gets the plain 1X2 key. The markets lookup
 * has its own keys for American football, baseball and ice hockey; basketball falls back to the
 * generic markets key.
 */
package com.mivenix.odds.data.constants

import com.mivenix.favourites.data.enums.Sport

object OddsConfig {
    const val BASE_ODDS_URL = "https://static.sportsdata.example/logos/"

    /**
     * ODDS_LIST and ODDS_DETAIL_INFO hold the same key, and so do the list and info constants for
     * basketball, American football and baseball.
     */
    private const val ODDS_LIST = "BETWAY_AFRICA_APP_PLAIN_1X2_V2"
    private const val ODDS_LIST_BASKETBALL = "BETWAY_AFRICA_APP_PLAIN_WINNER_INCL_OVERTIME_V2"
    private const val ODDS_LIST_AMERICAN_FOOTBALL = "BETWAY_AFRICA_APP_PLAIN_WINNER_INCL_OVERTIME_V2"
    private const val ODDS_LIST_BASEBALL = "BETWAY_AFRICA_APP_PLAIN_WINNER_INCL_OVERTIME_V2"
    private const val ODDS_DETAIL_INFO = "BETWAY_AFRICA_APP_PLAIN_1X2_V2"
    private const val ODDS_DETAIL_ODDS = "BETWAY_AFRICA_APP_ODDS_MENU_MARKETS_V2"
    private const val ODDS_DETAIL_ODDS_AMERICAN_FOOTBALL = "BETWAY_AFRICA_APP_ODDS_MENU_MARKETS_AMERICAN_FOOTBALL_V2"
    private const val ODDS_DETAIL_ODDS_BASEBALL = "BETWAY_AFRICA_APP_ODDS_MENU_MARKETS_BASEBALL_V2"
    private const val ODDS_DETAIL_ODDS_HOCKEY = "BETWAY_AFRICA_APP_ODDS_MENU_MARKETS_ICE_HOCKEY_V2"

    private const val ODDS_DETAIL_INFO_BASKETBALL = "BETWAY_AFRICA_APP_PLAIN_WINNER_INCL_OVERTIME_V2"
    private const val ODDS_DETAIL_INFO_AMERICAN_FOOTBALL = "BETWAY_AFRICA_APP_PLAIN_WINNER_INCL_OVERTIME_V2"
    private const val ODDS_DETAIL_INFO_BASEBALL = "BETWAY_AFRICA_APP_PLAIN_WINNER_INCL_OVERTIME_V2"

    /**
     * For example, BASKETBALL returns the overtime key, while ICE_HOCKEY falls to else and returns
     * the 1X2 key.
     */
    fun getOddsList(sport: Sport): String {
        return when (sport) {
            Sport.BASKETBALL -> ODDS_LIST_BASKETBALL
            Sport.AMERICAN_FOOTBALL -> ODDS_LIST_AMERICAN_FOOTBALL
            Sport.BASEBALL -> ODDS_LIST_BASEBALL
            else -> ODDS_LIST
        }
    }

    /**
     * The branches and results here are the same as in getOddsList.
     */
    fun getOddsMatchDetailInfo(sport: Sport): String {
        return when (sport) {
            Sport.BASKETBALL -> ODDS_DETAIL_INFO_BASKETBALL
            Sport.AMERICAN_FOOTBALL -> ODDS_DETAIL_INFO_AMERICAN_FOOTBALL
            Sport.BASEBALL -> ODDS_DETAIL_INFO_BASEBALL
            else -> ODDS_DETAIL_INFO
        }
    }

    /**
     * Ice hockey gets its own markets key here, unlike in the other two lookups, and basketball
     * falls to else.
     */
    fun getOddsMatchDetailOdds(sport: Sport): String {
        return when (sport) {
            Sport.AMERICAN_FOOTBALL -> ODDS_DETAIL_ODDS_AMERICAN_FOOTBALL
            Sport.BASEBALL -> ODDS_DETAIL_ODDS_BASEBALL
            Sport.ICE_HOCKEY -> ODDS_DETAIL_ODDS_HOCKEY
            else -> ODDS_DETAIL_ODDS
        }
    }
}
