package com.taltanix.bw.data.enums

/**
 * Which list a match row is shown in; results and upcoming lists of a team or stage format the status differently.
 */
enum class MatchesListType {
    NONE,
    MATCHES,
    RESULTS_TEAM,
    RESULTS_STAGE,
    UPCOMING_TEAM
}
