package com.taltanix.bw.data.enums

/**
 * First level of the statistics menu: the whole season or one match.
 */
enum class MenuStatsLevel1Enum {
    SEASON,
    MATCH
}
