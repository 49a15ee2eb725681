/*
 * Kinds of item, with numeric ids 1, 2 and 4.
 */
package com.mivenix.favourites.data.enums

enum class Type(@JvmField val id: Int) {
    MATCH(1),
    TEAM(2),
    STAGE(4)
}
