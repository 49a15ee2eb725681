/*
 * Outcome codes for a match result: home win, away win and draw.
 */
package com.mivenix.odds.data.constants

object OddsConstant {
    const val HOME = "1"
    const val AWAY = "2"
    const val DRAW = "X"
}
