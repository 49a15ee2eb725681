/*
 * Enumerates three outcome keys, HOME, DRAW and AWAY, with no extra data attached.
 */
package com.mivenix.favourites.data.enums.odds

enum class OutcomeIdentifier() {
    HOME,
    DRAW,
    AWAY
}
