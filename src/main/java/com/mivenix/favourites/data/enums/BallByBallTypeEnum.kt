/*
 * Maps cricket ball-by-ball event types to numeric ids, and fromId turns an id back into its
 * entry.
 */
package com.mivenix.favourites.data.enums

/**
 * cricket only
 */
enum class BallByBallTypeEnum(var id: Int) {
    UNKNOWN_BALL_BY_BALL_SCORE(0),
    RUN(1),
    NO_RUN(2),
    FOUR(3),
    SIX(4),
    BYE(5),
    LEG_BYE(6),
    WIDE(7),
    NO_BALL(8),
    OUT(9),
    PENALTY_RUN(10),
    RETIRED_BALL_BY_BALL_SCORE(11),
    RETIRED_HURT_BY_BALL_SCORE(12),
    NO_BALL_LEG_BYE(13),
    LEG_BYE_OUT(14),
    NO_BALL_BYE(15),
    BYE_OUT(16),
    PLAIN_COMMENT(17);

    companion object {

        /**
         * Scans the entries in order and returns the first one whose id matches. A null or
         * unmatched id, such as 18, gives UNKNOWN_BALL_BY_BALL_SCORE, whose id is 0.
         */
        fun fromId(id: Int?): BallByBallTypeEnum {

            id?.let{ typeId ->
                for (bbbte in entries) {
                    if (bbbte.id== typeId) {
                        return bbbte
                    }
                }
            }
            return UNKNOWN_BALL_BY_BALL_SCORE
        }
    }
}
