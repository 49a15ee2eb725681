/*
 * Sorts StageStatsEnum values into team stat groups named by this enum's constants, with one
 * companion predicate per group, each a when whose else branch returns false. The lists here do
 * not overlap one another, but they differ from the player grouping: WOODWORK, for example, is a
 * team shot stat yet a player attacking stat.
 */
package com.taltanix.bw.root.data.enums

import com.taltanix.bw.root.data.enums.StageStatsEnum.*

enum class StatsTeamGroupEnum {
    ALL_STATS, TOP_STATS, SHOTS, PENALTIES, DISCIPLINE, OTHER_STATS;

    companion object {
        /**
         * Player discipline also holds TOTAL_RED_CARDS, TOTAL_YELLOW_CARDS and
         * FOUL_COMMIT_PER_GAME, but not COMMITTED_BY_OPPOSITION_IN_MATCH or
         * TOTAL_CARDS_YELLOW_RED_PER_GAME_PERCENTAGE, which appear only here.
         */
        fun isDiscipline(stats: StageStatsEnum) =
            when (stats) {
                COMMITTED_BY_OPPOSITION_IN_MATCH,
                FOUL_COMMIT_PER_GAME,
                TOTAL_CARDS_YELLOW_RED_PER_GAME_PERCENTAGE,
                TOTAL_RED_CARDS,
                TOTAL_YELLOW_CARDS,
                -> true

                else -> false
            }

        fun isOtherStats(stats: StageStatsEnum) =
            when (stats) {
                CORNER_TAKEN_PER_GAME,
                DEFENSIVE_ERRORS_IN_MATCH,
                OFFSIDE_PER_GAME,
                -> true

                else -> false
            }

        fun isPenalties(stats: StageStatsEnum) =
            when (stats) {
                PENALTY_COMMIT,
                PENALTY_GOALS,
                PENALTY_SAVE_RATE,
                PENALTY_SUCCESS_RATE_PERCENTAGE,
                -> true

                else -> false
            }

        fun isShots(stats: StageStatsEnum) =
            when (stats) {
                SHOTS_OFF_PER_GAME,
                SHOTS_ON_PER_GAME,
                SHOTS_ON_PER_GOAL,
                WOODWORK,
                -> true

                else -> false
            }

        /**
         * DIRECT_FREE_KICK and TOTAL_CLEAN_SHEETS count as top stats for teams, though the player
         * grouping files them as attacking and goalkeeper stats.
         */
        fun isTopStats(stats: StageStatsEnum) =
            when (stats) {
                AVERAGE_GOALS_IN_MATCH,
                AVERAGE_POSSESSION,
                BOTH_TO_SCORE_PERCENTAGE,
                CONCEDED_ONE_OR_MORE_GOALS_PERCENTAGE,
                DIRECT_FREE_KICK,
                FIRST_GOAL_PERCENTAGE,
                GOALS_AGAINST_IN_MATCH,
                GOALS_FOR_IN_MATCH,
                GOAL_IN_BOTH_HALVES_PERCENTAGE,
                GOAL_OUTSIDE_BOX_PERCENTAGE,
                LAST_GASP_GOALS_TEAM,
                LAST_GOAL_PERCENTAGE,
                MATCHES_WON_AWAY_PERCENTAGE,
                MATCHES_WON_HOME_PERCENTAGE,
                TOTAL_CLEAN_SHEETS,
                WON_FIRST_HALF_PERCENTAGE,
                WON_SECOND_HALF_PERCENTAGE,
                WON_TO_NIL_PERCENTAGE,
                WON_WHEN_1x0_DOWN_PERCENTAGE,
                WON_WHEN_1x0_UP_PERCENTAGE,
                -> true

                else -> false
            }

        /**
         * Needs no argument and always returns true, so the ALL_STATS group keeps every stat.
         */
        fun isAllStats() = true
    }
}
