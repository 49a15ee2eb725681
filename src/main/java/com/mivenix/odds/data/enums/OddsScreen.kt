/*
 * Identifies the screens on which odds content is shown.
 */
package com.mivenix.odds.data.enums

enum class OddsScreen{
    LIST,
    DETAIL_MATCH_INFO,
    DETAIL_MATCH_ODDS,
    BETTING_TOOLS;
}
