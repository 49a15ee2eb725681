/*
 * Holds one team's statistics as Gson decodes them from a JSON object, with each property bound to
 * its JSON key through @SerializedName rather than its Kotlin name. The class has no logic of its
 * own. Values are kept exactly as received, so nothing here converts, formats or range-checks
 * them, and being a data class its equality, hashCode and copy cover every field.
 */
package com.taltanix.bw.root.data.models.stats

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * that Gson can use. A key that is absent from the JSON, or given as null, leaves its property
 * null, so readers must handle null for every field. Types follow the JSON rather than the
 * meaning: some rate-like values are String, most percentages are Int and a few per-game values
 * are Float. Gson reads a JSON number into a String field as its text, but a fractional number
 * such as 1.5 in an Int field makes parsing throw.
 */
data class TeamStat(
    @SerializedName("average_goals_in_match")
    val averageGoalsInMatch: String? = null,
    @SerializedName("goals_for_per_match")
    val goalsForPerMatch: String? = null,
    @SerializedName("goals_against_in_match")
    val goalsAgainstInMatch: String? = null,
    @SerializedName("own_goals_by_opposition_teams")
    val ownGoalsByOppositionTeams: String? = null,
    @SerializedName("penalty_success_rate_percentage")
    val penaltySuccessRatePercentage: String? = null,
    @SerializedName("commited_by_opposition_in_match")
    val commitedByOppositionInMatch: String? = null,
    @SerializedName("defensive_errors_in_match")
    val defensiveErrorsInMatch: String? = null,
    @SerializedName("matches_won_home_percentage")
    val matchesWonHomePercentage: Int? = null,
    @SerializedName("matches_won_away_percentage")
    val matchesWonAwayPercentage: Int? = null,
    @SerializedName("both_to_score_percentage")
    val bothToScorePercentage: Int? = null,
    @SerializedName("won_first_half_percentage")
    val wonFirstHalfPercentage: Int? = null,
    @SerializedName("won_second_half_percentage")
    val wonSecondHalfPercentage: Int? = null,
    @SerializedName("first_goal_percentage")
    val firstGoalPercentage: Int? = null,
    @SerializedName("last_goal_percentage")
    val lastGoalPercentage: Int? = null,
    @SerializedName("won_when_1x0_up_percentage")
    val wonWhen1x0UpPercentage: Int? = null,
    @SerializedName("won_when_1x0_down_percentage")
    val wonWhen1x0DownPercentage: Int? = null,

    @SerializedName("goal_ratio_minute_1x15")
    val goalRatioMinute1x15: Int? = null,
    @SerializedName("goal_ratio_minute_16x30")
    val goalRatioMinute16x30: Int? = null,
    @SerializedName("goal_ratio_minute_31x45")
    val goalRatioMinute31x45: Int? = null,
    @SerializedName("goal_ratio_minute_46x60")
    val goalRatioMinute46x60: Int? = null,
    @SerializedName("goal_ratio_minute_61x75")
    val goalRatioMinute61x75: Int? = null,
    @SerializedName("goal_ratio_minute_76x90")
    val goalRatioMinute76x90: Int? = null,

    @SerializedName("last_gasp_goals_team")
    val lastGaspGoalsTeam: Int? = null,

    @SerializedName("goal_in_both_halves_percentage")
    val goalInBothHalvesPercentage: Int? = null,

    @SerializedName("conceded_one_or_more_goals_percentage")
    val concededOneOrMoreGoalsPercentage: Int? = null,

    @SerializedName("won_to_nil_percentage")
    val wonToNilPercentage: Int? = null,

    @SerializedName("total_clean_sheets")
    val totalCleanSheets: Int? = null,

    @SerializedName("penalty_goals")
    val penaltyGoals: Int? = null,

    @SerializedName("total_goals_starting_players_percentage")
    val totalGoalsStartingPlayersPercentage: Int? = null,

    @SerializedName("total_goals_subbed_players_percentage")
    val totalGoalsSubbedPlayersPercentage: Int? = null,

    @SerializedName("total_cards_yellow_red_per_game_percentage")
    val totalCardsYellowRedPerGamePercentage: Float? = null,

    @SerializedName("corner_taken_per_game")
    val cornerTakenPerGame: Float? = null,

    @SerializedName("offside_per_game")
    val offsidePerGame: Int? = null,

    @SerializedName("penalty_commit")
    val penaltyCommit: Int? = null,

    @SerializedName("penalty_save_rate")
    val penaltySaveRate: String? = null,

    @SerializedName("foul_commit_per_game")
    val foulCommitPerGame: Float? = null,

    @SerializedName("head_goal_perc")
    val headGoalPerc: Int? = null,

    @SerializedName("strike_goal_perc")
    val strikeGoalPerc: Int? = null,

    @SerializedName("goal_outside_box_perc")
    val goalOutsideBoxPerc: Int? = null,

    @SerializedName("direct_freekick")
    val directFreekick: Int? = null,

    @SerializedName("shoton_per_game")
    val shotonPerGame: Int? = null,

    @SerializedName("shotoff_per_game")
    val shotoffPerGame: Int? = null,

    @SerializedName("shotson_per_goal")
    val shotsonPerGoal: Float? = null,

    @SerializedName("woodwork")
    val woodwork: Int? = null,

    @SerializedName("average_possession")
    val averagePossession: Int? = null,

    @SerializedName("total_yellow_card")
    val totalYellowCard: Int? = null,

    @SerializedName("total_red_card")
    val totalRedCard: Int? = null,
)
