/*
 * Five kinds, each carrying an explicit Int code from 0 to 4.
 */
package com.taltanix.bw.data.enums

enum class TypeEnum(val value: Int) {
    ALL(value = 0),
    MATCH(value = 1),
    TEAM(value = 2),
    PLAYER(value = 3),
    STAGE(value = 4);
}
