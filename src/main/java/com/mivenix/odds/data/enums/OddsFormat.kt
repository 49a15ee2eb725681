/*
 * Maps integer ids to odds display formats.
 */
package com.mivenix.odds.data.enums

enum class OddsFormat(val id: Int) {
    AMERICAN(1),
    DECIMAL(2),
    FRACTION(3);

    companion object {
        /**
         * An unmatched id, such as 7, yields DECIMAL.
         */
        fun fromId(id: Int): OddsFormat = entries.firstOrNull { it.id == id } ?: DECIMAL
    }
}
