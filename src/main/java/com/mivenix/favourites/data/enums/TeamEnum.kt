/*
 * The two sides of a match, home and away.
 */
package com.mivenix.favourites.data.enums

enum class TeamEnum {
    HOME,
    AWAY
}
