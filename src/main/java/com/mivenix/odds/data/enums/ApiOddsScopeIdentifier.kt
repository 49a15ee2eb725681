/*
 * Enumerates the parts of an event an odds scope can cover: the whole event, ordinary time,
 * halves, quarters, sets, rounds, innings, maps and periods.
 */
package com.mivenix.odds.data.enums

enum class ApiOddsScopeIdentifier {
    ORDINARY_TIME,
    ORDINARY_TIME_INCLUDING_EXTRA_TIME,
    FULL_EVENT,
    _1ST_HALF,
    _2ND_HALF,
    _1ST_QUARTER,
    _2ST_QUARTER,
    _3ST_QUARTER,
    _4ST_QUARTER,
    _1ST_SET,
    _2ND_SET,
    _3RD_SET,
    _4TH_SET,
    _5TH_SET,
    _6TH_SET,
    _1ST_ROUND,
    _2ND_ROUND,
    _3RD_ROUND,
    _4TH_ROUND,
    _5TH_ROUND,
    _6TH_ROUND,
    _1ST_INNING,
    _2ND_INNING,
    _3RD_INNING,
    _4TH_INNING,
    _5TH_INNING,
    _6TH_INNING,
    _7TH_INNING,
    _8TH_INNING,
    _9TH_INNING,
    _FIRST_5_INNINGS,
    MAP_1,
    MAP_2,
    MAP_3,
    MAP_4,
    MAP_5,
    MAP_6,
    MAP_7,
    _1ST_PERIOD,
    _2ND_PERIOD,
    _3RD_PERIOD;

    /**
     * Only FULL_EVENT returns true; every other scope, ORDINARY_TIME included, returns false.
     */
    fun isHighlightingAllowed(): Boolean = when (this) {
        FULL_EVENT -> true
        else -> false
    }
}
