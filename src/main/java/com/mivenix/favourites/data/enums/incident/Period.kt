/*
 * Match periods across sports, from halves and extra time to quarters and innings, each with a
 * fixed numeric value and a lookup by that value.
 */
package com.mivenix.favourites.data.enums.incident

enum class Period(val value: Int) {
    UNKNOWN_PERIOD(0),
    FIRST_HALF_PERIOD(1),
    HALF_TIME_PERIOD(2),
    SECOND_HALF_PERIOD(3),
    FIRST_EXTRA_TIME_PERIOD(4),
    EXTRA_TIME_HALF_TIME_PERIOD(5),
    SECOND_EXTRA_TIME_PERIOD(6),
    PENALTY_SHOOTOUT_PERIOD(7),
    FIRST_PERIOD(8),
    SECOND_PERIOD(9),
    THIRD_PERIOD(10),
    FIRST_QUARTER_PERIOD(11),
    SECOND_QUARTER_PERIOD(12),
    THIRD_QUARTER_PERIOD(13),
    FOURTH_QUARTER_PERIOD(14),
    OVERTIME_PERIOD(15),
    FIRST_INNING_PERIOD(16),
    SECOND_INNING_PERIOD(17),
    THIRD_INNING_PERIOD(18),
    FOURTH_INNING_PERIOD(19);

    companion object {
        /**
         * Takes a non-null Int, unlike WicketTypeEnum.fromId; a value no entry has, such as 20,
         * gives UNKNOWN_PERIOD.
         */
        fun fromId(i: Int): Period {
            for (period in values()) {
                if (period.value == i) {
                    return period
                }
            }
            return UNKNOWN_PERIOD
        }
    }
}
