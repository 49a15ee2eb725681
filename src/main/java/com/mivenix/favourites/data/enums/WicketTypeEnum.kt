/*
 * Batsman dismissal and batting statuses keyed by numeric id, resolved from nullable ids.
 */
package com.mivenix.favourites.data.enums

/**
 * id is a var, so it can be reassigned at runtime, and fromId would see the new value.
 */
enum class WicketTypeEnum(var id: Int) {
    UNKNOWN_BATSMAN_STATUS(0),
    RUN_OUT_SUB(1),
    CLEAN_BOWLED(2),
    BAT_PAD(3),
    HIT_WICKET(4),
    OUT_STUMPED_SUB(5),
    OBSTRUCTING_THE_FIELD(6),
    CATCH_OUT(7),
    RUN_OUT(8),
    OUT_STUMPED(9),
    CATCH_OUT_SUB(10),
    NOT_OUT(11),
    RETIRED_HURT(12),
    DID_NOT_BAT(13),
    ABSENT(14),
    YET_TO_BAT(15),
    RETIRED_OUT(16),
    LBW(17);

    companion object {
        /**
         * Null or an unmatched id such as 18 returns UNKNOWN_BATSMAN_STATUS rather than null.
         */
        fun fromId(integer: Int?): WicketTypeEnum {
            if (integer != null) {
                for (wte in values()) {
                    if (wte.id == integer) return wte
                }
            }
            return UNKNOWN_BATSMAN_STATUS
        }
    }
}
