/*
 * Maps a Long config id to an odds feature level.
 */
package com.mivenix.odds.data.enums

enum class OddsRemoteConfig(val id: Long) {
    DISABLED(0),
    ODDS_ONLY(1),
    ODDS_LOGOS_LINKS(2);

    companion object {
        /**
         * An unmatched id, such as 5, yields DISABLED.
         */
        fun fromId(id: Long): OddsRemoteConfig = entries.firstOrNull { it.id == id } ?: DISABLED
    }
}
