/*
 * Sorts StageStatsEnum values into player stat groups named by this enum's constants, with one
 * companion predicate per group. Each predicate is a when over a fixed list whose else branch
 * returns false, so any stat not listed is rejected. Within this enum no stat appears under two
 * groups, so a stat matches at most one named group besides ALL_STATS. Stats listed nowhere here,
 * such as AVERAGE_POSSESSION, match only isAllStats.
 */
package com.taltanix.bw.root.data.enums

import com.taltanix.bw.root.data.enums.StageStatsEnum.*

enum class StatsPlayerGroupEnum {
    // Each constant pairs with the companion predicate of the matching name, such as ATTACKING
    // with isAttacking, but only by name, since nothing here links them.
    ALL_STATS, ATTACKING, DEFENDING, GOALKEEPERS, DISCIPLINE, OTHER_STATS;

    companion object {
        /**
         * A new StageStatsEnum value needs no change here to compile, because the else branch
         * treats it as non-attacking until it is listed.
         */
        fun isAttacking(stats: StageStatsEnum) =
            when (stats) {
                DIRECT_FREE_KICK,
                GOAL_RATIO,
                GOALS_INSIDE_BOX,
                GOALS_OUTSIDE_BOX,
                HEADED_GOALS,
                KEY_PASSES,
                MINUTES_PER_GOAL,
                PENALTY_GOALS,
                PENALTY_MISSED,
                SHOTS_ON_PER_GOAL,
                STRIKE_GOAL_PERCENTAGE,
                TEAM_CONTRIBUTION_PERCENTAGE,
                TOTAL_ASSIST,
                TOTAL_BLOCKED_SHOTS,
                TOTAL_CROSSES,
                TOTAL_DIRECT_FREE_KICK,
                TOTAL_GOALS,
                TOTAL_GOALS_AS_SUBSTITUTE,
                TOTAL_GOAL_ATTEMPTS,
                TOTAL_SHOTS,
                TOTAL_SUCCESSFUL_CROSSES,
                WINNERS,
                WOODWORK,
                -> true

                else -> false
            }

        fun isDefending(stats: StageStatsEnum) =
            when (stats) {
                // PENALTY_COMMIT counts as a defending stat for players, while the team grouping
                // puts it under penalties.
                DEFENSIVE_ERROR,
                OWN_GOALS,
                PENALTY_COMMIT,
                TOTAL_CLEARANCES,
                TOTAL_INTERCEPTED_CROSSES,
                TOTAL_SHOTS_ALLOWED,
                TOTAL_TACKLES,
                -> true

                else -> false
            }

        fun isDiscipline(stats: StageStatsEnum) =
            when (stats) {
                FOUL_COMMIT_PER_GAME,
                FOUL_SUFFERED,
                TOTAL_CARDS,
                TOTAL_CARDS_PER_GAME,
                TOTAL_FOULS_COMMITTED,
                TOTAL_RED_CARDS,
                TOTAL_YELLOW_CARDS,
                TOTAL_YELLOW_CARDS_PER_GAME,
                -> true

                else -> false
            }

        fun isGoalkeepers(stats: StageStatsEnum) =
            when (stats) {
                GOAL_CONCEDED,
                KEEPER_SAVES,
                PENALTY_SAVES,
                SAVES_PER_GAME,
                SAVES_PERCENTAGE,
                TOTAL_CLEAN_SHEETS,
                TOTAL_CLEAN_SHEETS_PERCENTAGE,
                -> true

                else -> false
            }

        fun isOtherStats(stats: StageStatsEnum) =
            when (stats) {
                MINUTES_PLAYED,
                TOTAL_AIR_CHALLENGES_LOST,
                TOTAL_AIR_CHALLENGES_WON,
                TOTAL_OFFSIDES,
                TOTAL_STARTS,
                TOTAL_SUBSTITUTE_IN,
                -> true

                else -> false
            }

        /**
         * Takes no stat and returns true unconditionally, so ALL_STATS admits every stat,
         * including those no other predicate lists.
         */
        fun isAllStats() = true
    }
}
