/*
 * Enumerates outcome identifiers for odds entries; the last nine pair HOME, DRAW and AWAY in every
 * order.
 */
package com.mivenix.odds.data.enums

enum class ApiOddsOutcomeEnum {
    HOME,
    DRAW,
    AWAY,
    YES,
    NO,
    OVER,
    UNDER,
    SCORE,
    OTHER,
    ODD,
    EVEN,
    GOALSCORER,
    FROM,
    FROM_TO,
    HOME_HOME,
    HOME_DRAW,
    HOME_AWAY,
    DRAW_HOME,
    DRAW_DRAW,
    DRAW_AWAY,
    AWAY_HOME,
    AWAY_DRAW,
    AWAY_AWAY
}
