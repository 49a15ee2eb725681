/*
 * Maps string format codes to match format constants and turns each code into a localized label or
 * a multi-day flag. Both getStringValue and isMultiDay resolve the code through fromId first, so a
 * null or unrecognised code is handled as UNKNOWN_EVENT_FORMAT instead of failing.
 */
package com.mivenix.favourites.data.enums

import android.content.Context
import com.mivenix.favourites.R

/**
 * Each constant carries the string code it is looked up by; all codes from "0" to "23" are
 * distinct, so a lookup can match at most one constant.
 */
enum class MatchTypeEnum(var id: String) {
    UNKNOWN_EVENT_FORMAT("0"),
    ODI_FORMAT("1"),
    ODI_YOUTH_FORMAT("2"),
    LIST_A_ODI_FORMAT("3"),

    T_10_FORMAT("4"),
    T_20_FORMAT("5"),
    T_20_INTL_FORMAT("6"),

    TEST_FORMAT("7"),
    TEST_YOUTH_FORMAT("8"),

    FIRST_CLASS_FORMAT("9"),


    LIST_A_FORMAT("10"),
    MATCH_ONE_DAY_FORMAT("11"),
    MATCH_2_DAYS_FORMAT("12"),
    MATCH_3_DAYS_FORMAT("13"),
    MATCH_4_DAYS_FORMAT("14"),
    MATCH_5_DAYS_FORMAT("15"),
    MATCH_6_DAYS_FORMAT("16"),
    MATCH_5_OVERS_FORMAT("17"),
    MATCH_10_OVERS_FORMAT("18"),
    MATCH_35_OVERS_FORMAT("19"),
    MATCH_45_OVERS_FORMAT("20"),
    MATCH_50_OVERS_FORMAT("21"),
    MATCH_100_BALLS_FORMAT("22"),
    T_20_YOUTH_FORMAT("23"),
    ;

    companion object {
        /**
         * Linear search over entries comparing codes exactly as strings, so "05" or " 5" does not
         * match "5"; null skips the search and a miss falls through the elvis, both yielding
         * UNKNOWN_EVENT_FORMAT.
         */
        fun fromId(id: String?) = id?.let {
            entries.find { it.id == id }
        } ?: UNKNOWN_EVENT_FORMAT

        fun getStringValue(context: Context, id: String?): String {
            // The when is exhaustive over the enum with no else branch, so adding a constant will
            // not compile until it gets a branch here.
            return when (fromId(id)) {
                UNKNOWN_EVENT_FORMAT -> context.getString(R.string.unknown_event_format)

                ODI_FORMAT -> context.getString(R.string.one_day)
                ODI_YOUTH_FORMAT -> context.getString(R.string.one_day_youth)
                LIST_A_ODI_FORMAT -> context.getString(R.string.one_day_int)



                T_10_FORMAT -> context.getString(R.string.xi_ten)
                T_20_FORMAT -> context.getString(R.string.xi_twenty)
                T_20_INTL_FORMAT -> context.getString(R.string.xi_twenty_int)


                TEST_FORMAT -> context.getString(R.string.int_test_match)
                TEST_YOUTH_FORMAT -> context.getString(R.string.int_test_match_youth)
                FIRST_CLASS_FORMAT -> context.getString(R.string.first_class_marches)


                LIST_A_FORMAT -> context.getString(R.string.list_marches)
                MATCH_ONE_DAY_FORMAT -> context.getString(R.string.one_day_marches)

                MATCH_2_DAYS_FORMAT -> context.getString(R.string.match_two_days_format)
                MATCH_3_DAYS_FORMAT -> context.getString(R.string.match_three_days_format)
                MATCH_4_DAYS_FORMAT -> context.getString(R.string.match_four_days_format)
                MATCH_5_DAYS_FORMAT -> context.getString(R.string.match_five_days_format)
                MATCH_6_DAYS_FORMAT -> context.getString(R.string.match_siz_days_format)
                MATCH_5_OVERS_FORMAT -> context.getString(R.string.match_five_overs_format)
                MATCH_10_OVERS_FORMAT -> context.getString(R.string.match_ten_overs_format)
                MATCH_35_OVERS_FORMAT -> context.getString(R.string.match_thirty_five_overs_format)
                MATCH_45_OVERS_FORMAT -> context.getString(R.string.match_forty_five_overs_format)
                MATCH_50_OVERS_FORMAT -> context.getString(R.string.match_fifty_overs_format)
                MATCH_100_BALLS_FORMAT -> context.getString(R.string.match_hundred_balls_format)
                T_20_YOUTH_FORMAT -> context.getString(R.string.xi_twenty_youth)
            }
        }
        /**
         * True only for the two test formats and the 2- to 6-day matches; e.g. "12" resolves to
         * MATCH_2_DAYS_FORMAT and returns true, while null or "9" return false.
         */
        fun isMultiDay(id: String?) =
            isMultiDay(fromId(id))

        private fun isMultiDay(m: MatchTypeEnum) =
            m == TEST_FORMAT || m == TEST_YOUTH_FORMAT ||
                    m == MATCH_2_DAYS_FORMAT || m == MATCH_3_DAYS_FORMAT || m == MATCH_4_DAYS_FORMAT || m == MATCH_5_DAYS_FORMAT || m == MATCH_6_DAYS_FORMAT
    }
}
