/*
 * Turns a sport and type into an Int bitmask of notification kinds, one bit per kind taken from
 * the private constants below. A STAGE type gets a fixed mask. Any other type starts from four
 * fixed bits and adds one bit for each per-sport preference that is on, read through CommonUtils
 * and AppPreferences. Each constant owns a distinct bit, so the ORs can run in any order and give
 * the same result.
 */
package com.mivenix.favourites.data.models.core

import app.notification.AppPreferences
import app.util.CommonUtils
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type

object NotificationSettings {
    @JvmStatic
    fun getCurrentSettings(sport: Sport?, type: Type?): Int {
        // STAGE returns before any preference lookup, so sport is ignored. This mask leaves out
        // FALL_OF_WICKET and NOTIFICATION_UPDATES.
        if (type == Type.STAGE) return (
                SCORE_CHANGE or MATCH_START or PERIOD_END or MATCH_END or RED_CARD or PERIOD_START or MATCH_REMINDER or LINEUPS_AVAILABLE or END_OF_OVER or COIN_TOSS or MATCH_UPDATE or MATCH_TEAM_MILESTONE or MATCH_PLAYER_MILESTONE or HIGHLIGHTS_AVAILABLE or GLOBAL_SETTING_FLAG)

        //default settings
        var settings = GLOBAL_SETTING_FLAG or HIGHLIGHTS_AVAILABLE or LINEUPS_AVAILABLE or MATCH_REMINDER
        // The base is bits 30, 23, 10 and 9 (1073741824 + 8388608 + 1024 + 512 = 1082131968). Each
        // check below ORs in one more bit when its key is set for sport; for example, COIN_TOSS
        // adds 32768.
        settings = if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_COIN_TOSS")) settings or COIN_TOSS else settings

        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_END_OF_OVER")) settings or END_OF_OVER else settings
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_FALL_OF_WICKET")) settings or FALL_OF_WICKET else settings
        // MATCH_START alone is read through AppPreferences.getBooleanDefaultTrue on the key built
        // by CommonUtils.sportKey, not through isSportFlagSet.
        settings = if (AppPreferences.getBooleanDefaultTrue(
                CommonUtils.sportKey(
                    sport,
                    "NOTIFICATION_MATCH_START"
                )
            )
        ) settings or MATCH_START else settings

        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_PLAYER_MILESTONE")) settings or MATCH_PLAYER_MILESTONE else settings
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_TEAM_MILESTONE")) settings or MATCH_TEAM_MILESTONE else settings

        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_UPDATE")) settings or MATCH_UPDATE else settings
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_END")) settings or MATCH_END else settings
        // NOTIFICATION_UPDATES can be set only on this non-STAGE path.
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_UPDATES")) settings or NOTIFICATION_UPDATES else settings

        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_PERIOD_START")) settings or PERIOD_START else settings
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_PERIOD_END")) settings or PERIOD_END else settings
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_RED_CARDS")) settings or RED_CARD else settings
        settings =
            if (CommonUtils.isSportFlagSet(sport, "NOTIFICATION_MATCH_SCORE_CHANGES")) settings or SCORE_CHANGE else settings
        return settings
    }

    /**
     * Bit positions do not follow declaration order: PERIOD_END is bit 2 and PERIOD_START is bit
     * 6. Bits 17 to 19 and 24 to 29 are unassigned. Bit 30 is the highest, so every combination
     * stays a positive Int; a new flag needs an unused bit below 31.
     */
    private const val SCORE_CHANGE = 1
    private const val MATCH_START = 1 shl 1
    private const val MATCH_END = 1 shl 3
    private const val PERIOD_END = 1 shl 2
    private const val RED_CARD = 1 shl 4
    private const val YELLOW_CARD = 1 shl 5
    private const val PENALTY_AWARDED = 1 shl 7
    private const val PENALTY_MISSED = 1 shl 8
    private const val MATCH_REMINDER = 1 shl 9
    private const val LINEUPS_AVAILABLE = 1 shl 10
    private const val CORNER_KICK = 1 shl 11
    private const val GOAL_SCORER = 1 shl 12
    private const val END_OF_OVER = 1 shl 13
    private const val FALL_OF_WICKET = 1 shl 14
    private const val COIN_TOSS = 1 shl 15
    private const val PERIOD_START = 1 shl 6
    private const val MATCH_UPDATE = 1 shl 16
    private const val MATCH_TEAM_MILESTONE = 1 shl 20
    private const val MATCH_PLAYER_MILESTONE = 1 shl 21
    private const val HIGHLIGHTS_AVAILABLE = 1 shl 23
    private const val NOTIFICATION_UPDATES = 1 shl 22
    private const val GLOBAL_SETTING_FLAG = 1 shl 30
}
