/*
 * Two orderings of a match's sides: home first or away first.
 */
package com.mivenix.favourites.data.enums

enum class TeamOrder {
    FIRST_HOME,
    FIRST_AWAY
}
