/*
 * Three top-scorer kinds; the companion's default getter returns GOALS.
 */
package com.taltanix.bw.data.enums

enum class TopScorersTypeEnum {
    POINTS,
    GOALS,
    ASSISTS;

    companion object {
        val default: TopScorersTypeEnum
            get() = GOALS
    }
}
