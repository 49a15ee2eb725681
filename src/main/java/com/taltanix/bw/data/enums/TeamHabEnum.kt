/*
 * Three team-side constants, HOME, AWAY and BOTH, in this declared order.
 */
package com.taltanix.bw.data.enums

enum class TeamHabEnum {
    HOME,
    AWAY,
    BOTH;
}
