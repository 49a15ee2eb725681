/*
 * Maps sports and leagues to numeric ids and lowercase backend keys, and resolves ids or constant
 * names back to entries, with UNKNOWN as the fallback.
 */
package com.mivenix.favourites.data.enums

import java.util.stream.Stream

enum class Sport(val id: Int) {
    UNKNOWN(0),
    SOCCER(1),
    TENNIS(2),
    ICE_HOCKEY(3),
    BASKETBALL(4),
    CRICKET(5),
    AMERICAN_FOOTBALL(9),
    RUGBY_UNION(14),
    BASEBALL(15),
    /**
     * League entries use ids from 10001 upward; NFL is declared after NCAAW, so declaration order
     * differs from id order.
     */
    NBA(10001),
    NHL(10002),
    NCAAM(10004),
    NCAAW(10005),
    NFL(10003),
    MLB(10006),
    MLS(10007),
    // The two sports the team and sport rows name (ItemViewUtils.getSportName); the list screens
    // give them no data. Ids taken from the gap in the base sports' ids.
    GOLF(6),
    VOLLEYBALL(7);

    /**
     * Only the eight base sports have a key; every other entry reaches the else branch.
     */
    fun getBackendSport(): String {
        return when (this) {
            SOCCER -> "soccer"
            TENNIS -> "tennis"
            BASKETBALL -> "basketball"
            ICE_HOCKEY -> "ice_hockey"
            CRICKET -> "cricket"
            BASEBALL -> "baseball"
            RUGBY_UNION -> "rugby_union"
            AMERICAN_FOOTBALL -> "american_football"
            else -> ""
        }
    }

    companion object {
        /**
         * Nullable twin of the instance method; null also reaches the else branch.
         */
        fun getBackendSport(sport: Sport?): String {
            return when (sport) {
                SOCCER -> "soccer"
                TENNIS -> "tennis"
                BASKETBALL -> "basketball"
                ICE_HOCKEY -> "ice_hockey"
                CRICKET -> "cricket"
                BASEBALL -> "baseball"
                RUGBY_UNION -> "rugby_union"
                AMERICAN_FOOTBALL -> "american_football"
                else -> ""
            }
        }

        /**
         * Null, or an id no entry has such as 8, gives UNKNOWN.
         */
        fun fromId(integer: Int?): Sport {
            values().forEach { item ->
                if (integer != null && item.id == integer) {
                    return item
                }
            }
            return UNKNOWN
        }

        /**
         * Case-sensitive match on the constant name: "SOCCER" gives SOCCER, while "soccer" or null
         * gives UNKNOWN.
         */
        fun fromName(s: String?): Sport {
            values().forEach { item ->
                if (item.name.equals(s)) {
                    return item
                }
            }
            return UNKNOWN
        }

        /**
         * Builds a new stream on each call, in declaration order.
         */
        fun stream(): Stream<Sport> = Stream.of(*Sport.values())
    }
}
