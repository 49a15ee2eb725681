/*
 * Distinguishes odds rows holding column information from rows holding odds values.
 */
package com.mivenix.odds.data.enums

enum class ApiOddsRowType {
    COLUMN_INFO, ODDS_VALUES
}
