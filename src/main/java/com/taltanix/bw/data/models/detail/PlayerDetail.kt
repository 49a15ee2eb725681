/*
 * Holds a player's profile, team list and per-stage statistics as Gson parses them from JSON, plus
 * checks and getters built on those values. Keys map through SerializedName; teamName and
 * jerseyNumber have no annotation, so Gson matches them by property name. The first entry of teams
 * is read as the current team, and stats holds one entry per stage. The numeric position is turned
 * into ParticipantPositionEnum on demand, and hasStats depends on that conversion.
 */
package com.taltanix.bw.data.models.detail

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * which means keys absent from the JSON keep these defaults, including the empty lists.
 */
data class PlayerDetail(
    /**
     * Player info
     */
    @SerializedName("age")
    val age: String? = null,
    @SerializedName("cflag")
    val countryFlag: String? = null,
    @SerializedName("cid")
    val countryId: String? = null,
    @SerializedName("cname")
    val countryName: String? = null,
    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("id")
    var playerId: String? = null,
    @SerializedName("name")
    var playerName: String? = null,
    @SerializedName("pos")
    val position: Int? = null,
    @SerializedName("weight")
    val weight: String? = null,
    @SerializedName("team_id")
    val teamId: String? = null,
    val teamName: String? = null,
    val jerseyNumber: String? = null,
    @SerializedName("teams")
    var teams: ArrayList<Team> = arrayListOf(),
    /**
     * Player statistics
     */
    @SerializedName("stats")
    var stats: ArrayList<Stat> = arrayListOf()
) {

    /**
     * Pairs one Stage with the player's numbers for that stage; the outer stats list holds one of
     * these per stage.
     */
    data class Stat(
        @SerializedName("stage")
        var stage: Stage? = null,
        @SerializedName("stats")
        var stats: PlayerStatistics? = null
    ) : Serializable

    /**
     * Every value is kept as the raw String from the upper snake case JSON keys, so callers must
     * parse or format them themselves.
     */
    data class PlayerStatistics(
        @SerializedName("TOTAL_GOALS")
        val totalGoals: String? = null,
        @SerializedName("TOTAL_ASSIST")
        val totalAssist: String? = null,
        @SerializedName("GOAL_RATIO")
        val goalRatio: String? = null,
        @SerializedName("MINUTES_PER_GOAL")
        val minutesPerGoal: String? = null,
        @SerializedName("TEAM_CONTRIBUTION_PERCENTAGE")
        val teamContributionPercentage: String? = null,
        @SerializedName("PENALTY_GOALS")
        val penaltyGoals: String? = null,
        @SerializedName("PENALTY_MISSED")
        val penaltyMissed: String? = null,
        @SerializedName("GOALS_INSIDE_BOX")
        val goalsInsideBox: String? = null,
        @SerializedName("GOALS_OUTSIDE_BOX")
        val goalsOutsideBox: String? = null,
        @SerializedName("HEADED_GOALS")
        val headedGoals: String? = null,
        @SerializedName("TOTAL_GOALS_AS_SUBSTITUTE")
        val totalGoalsAsSubstitute: String? = null,
        @SerializedName("WOODWORK")
        val woodwork: String? = null,
        @SerializedName("TOTAL_SHOTS")
        val totalShots: String? = null,
        @SerializedName("SHOTS_ON_PER_GOAL")
        val shotsOnPerGoal: String? = null,
        @SerializedName("TOTAL_BLOCKED_SHOTS")
        val totalBlockedShots: String? = null,
        @SerializedName("KEY_PASSES")
        val keyPasses: String? = null,
        @SerializedName("TOTAL_CROSSES")
        val totalCrosses: String? = null,
        @SerializedName("TOTAL_SUCCESSFUL_CROSSES")
        val totalSuccessfulCrosses: String? = null,
        @SerializedName("TOTAL_DIRECT_FREE_KICK")
        val totalDirectFreeKick: String? = null,
        @SerializedName("TOTAL_GOAL_ATTEMPTS")
        val totalGoalAttempts: String? = null,
        @SerializedName("OWN_GOALS")
        val ownGoals: String? = null,
        @SerializedName("DEFENSIVE_ERROR")
        val defensiveError: String? = null,
        @SerializedName("PENALTY_COMMIT")
        val penaltyCommit: String? = null,
        @SerializedName("TOTAL_CLEARANCES")
        val totalClearances: String? = null,
        @SerializedName("TOTAL_INTERCEPTED_CROSSES")
        val totalInterceptedCrosses: String? = null,
        @SerializedName("TOTAL_TACKLES")
        val totalTackles: String? = null,
        @SerializedName("GOAL_CONCEDED")
        val goalConceded: String? = null,
        @SerializedName("TOTAL_CLEAN_SHEETS")
        val totalCleanSheets: String? = null,
        @SerializedName("TOTAL_CLEAN_SHEETS_PERCENTAGE")
        val totalCleanSheetsPercentage: String? = null,
        @SerializedName("KEEPER_SAVES")
        val keeperSaves: String? = null,
        @SerializedName("PENALTY_SAVES")
        val penaltySaves: String? = null,
        @SerializedName("SAVES_PER_GAME")
        val savesPerGame: String? = null,
        @SerializedName("SAVES_PERCENTAGE")
        val savesPercentage: String? = null,
        @SerializedName("TOTAL_SHOTS_ALLOWED")
        val totalShotsAllowed: String? = null,
        @SerializedName("TOTAL_CARDS")
        val totalCards: String? = null,
        @SerializedName("TOTAL_RED_CARDS")
        val totalRedCards: String? = null,
        @SerializedName("TOTAL_YELLOW_CARDS")
        val totalYellowCards: String? = null,
        @SerializedName("FOUL_COMMIT_PER_GAME")
        val foulCommitPerGame: String? = null,
        @SerializedName("FOUL_SUFFERED")
        val foulSuffered: String? = null,
        @SerializedName("TOTAL_FOULS_COMMITTED")
        val totalFoulsCommitted: String? = null,
        @SerializedName("MINUTES_PLAYED")
        val minutesPlayed: String? = null,
        @SerializedName("TOTAL_STARTS")
        val totalStarts: String? = null,
        @SerializedName("TOTAL_SUBSTITUTE_IN")
        val totalSubstituteIn: String? = null,
        @SerializedName("TOTAL_OFFSIDES")
        val totalOffsides: String? = null,
        @SerializedName("TOTAL_AIR_CHALLENGES_WON")
        val totalAirChallengesWon: String? = null,
        @SerializedName("TOTAL_AIR_CHALLENGES_LOST")
        val totalAirChallengesLost: String? = null,
        @SerializedName("TOTAL_STARTS_PERCENTAGE")
        val totalStartsPercentage: String? = null,
        @SerializedName("NO_CONCEDING_IN_ROW")
        val noConcedingInRow: String? = null
    )

    /**
     * Only the id is required here, so a player with a null name still counts as valid; hasPlayer
     * is the stricter check.
     */
    fun isValid(): Boolean = playerId != null

    fun hasTeams(): Boolean = teams.isEmpty().not()

    /**
     * Gives false in two cases: the stats list is empty, or the position maps to COACH. Any other
     * position with at least one entry gives true.
     */
    fun hasStats(): Boolean {
        if (stats.isEmpty()) return false

        if (getParticipantPosition() == ParticipantPositionEnum.COACH) {
            return false
        }

        return true
    }

    /**
     * A selector appears only with two or more stage entries; a single entry gives false.
     */
    fun hasSelector(): Boolean = stats.size > 1

    /**
     * Needs id, name and country id all to be non-null.
     */
    fun hasPlayer(): Boolean {
        return  (playerId != null &&
                playerName != null &&
                countryId != null)
    }

    /**
     * The nullable position goes straight to fromId, so how a missing value is handled depends on
     * that enum.
     */
    fun getParticipantPosition(): ParticipantPositionEnum {
        return ParticipantPositionEnum.fromId(position)
    }

    /**
     * Reads the first element of teams, not the top-level teamId field, and gives null when teams
     * is empty.
     */
    fun getCurrentTeamId(): String? {
        return teams.firstOrNull()?.teamId
    }

    fun getCurrentTeamName(): String? {
        return teams.firstOrNull()?.teamName
    }

    /**
     * A shirt number "7" becomes "#7". A number of exactly "0" or a null number gives null, and a
     * padded value such as "07" still gives "#07".
     */
    fun getCurrentJerseyNumber(): String? {
        return teams.firstOrNull()?.number?.let { if (it.equals("0")) null else it }?.let { "#$it" }
    }

}
