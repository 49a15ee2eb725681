/*
 * Resolves integer participant kind codes to enum constants through fromId, which maps null or any
 * code without a matching constant, such as 17 or -1, to UNKNOWN_KIND.
 */
package com.mivenix.favourites.data.enums

enum class ParticipantKindEnum(var id: Int) {
    UNKNOWN_KIND(0),
    TEAM(1),
    ATHLETE(2),
    ORGANISATION(3),
    COACH_KIND(4),
    REFEREE(5),
    REFEREE_ASSISTANT(6),
    UMPIRE(7),
    FIRST_UMPIRE(8),

    SECOND_UMPIRE(9),
    TV_UMPIRE(10),
    HOME_PLATE_UMPIRE(11),
    FIRST_BASE_UMPIRE(12),
    SECOND_BASE_UMPIRE(13),
    THIRD_BASE_UMPIRE(14),
    LEFT_FIELD_UMPIRE(15),
    RIGHT_FIELD_UMPIRE(16),
    ;

    companion object {
        fun fromId(id: Int?) = id?.let {
            entries.find { it.id == id }
        } ?: UNKNOWN_KIND
    }
}
