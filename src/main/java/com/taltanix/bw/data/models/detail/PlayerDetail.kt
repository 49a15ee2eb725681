package com.taltanix.bw.data.models.detail

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import java.io.Serializable

data class PlayerDetail(
    /**
     * Player info
     */
    @b("age")
    val age: String? = null,
    @b("cflag")
    val countryFlag: String? = null,
    @b("cid")
    val countryId: String? = null,
    @b("cname")
    val countryName: String? = null,
    @b("date_of_birth")
    val dateOfBirth: String? = null,
    @b("height")
    val height: String? = null,
    @b("id")
    var playerId: String? = null,
    @b("name")
    var playerName: String? = null,
    @b("pos")
    val position: Int? = null,
    @b("weight")
    val weight: String? = null,
    @b("team_id")
    val teamId: String? = null,
    val teamName: String? = null,
    val jerseyNumber: String? = null,
    @b("teams")
    var teams: ArrayList<Team> = arrayListOf(),
    /**
     * Player statistics
     */
    @b("stats")
    var stats: ArrayList<Stat> = arrayListOf()
) {

    /**
     * One entry per stage; stats may be null when a stage has no figures.
     */
    data class Stat(
        @b("stage")
        var stage: Stage? = null,
        @b("stats")
        var stats: PlayerStatistics? = null
    ) : Serializable

    /**
     * Every value is kept as a string, so numeric use needs parsing and must handle null or
     * non-numeric text.
     */
    data class PlayerStatistics(
        @b("TOTAL_GOALS")
        val totalGoals: String? = null,
        @b("TOTAL_ASSIST")
        val totalAssist: String? = null,
        @b("GOAL_RATIO")
        val goalRatio: String? = null,
        @b("MINUTES_PER_GOAL")
        val minutesPerGoal: String? = null,
        @b("TEAM_CONTRIBUTION_PERCENTAGE")
        val teamContributionPercentage: String? = null,
        @b("PENALTY_GOALS")
        val penaltyGoals: String? = null,
        @b("PENALTY_MISSED")
        val penaltyMissed: String? = null,
        @b("GOALS_INSIDE_BOX")
        val goalsInsideBox: String? = null,
        @b("GOALS_OUTSIDE_BOX")
        val goalsOutsideBox: String? = null,
        @b("HEADED_GOALS")
        val headedGoals: String? = null,
        @b("TOTAL_GOALS_AS_SUBSTITUTE")
        val totalGoalsAsSubstitute: String? = null,
        @b("WOODWORK")
        val woodwork: String? = null,
        @b("TOTAL_SHOTS")
        val totalShots: String? = null,
        @b("SHOTS_ON_PER_GOAL")
        val shotsOnPerGoal: String? = null,
        @b("TOTAL_BLOCKED_SHOTS")
        val totalBlockedShots: String? = null,
        @b("KEY_PASSES")
        val keyPasses: String? = null,
        @b("TOTAL_CROSSES")
        val totalCrosses: String? = null,
        @b("TOTAL_SUCCESSFUL_CROSSES")
        val totalSuccessfulCrosses: String? = null,
        @b("TOTAL_DIRECT_FREE_KICK")
        val totalDirectFreeKick: String? = null,
        @b("TOTAL_GOAL_ATTEMPTS")
        val totalGoalAttempts: String? = null,
        @b("OWN_GOALS")
        val ownGoals: String? = null,
        @b("DEFENSIVE_ERROR")
        val defensiveError: String? = null,
        @b("PENALTY_COMMIT")
        val penaltyCommit: String? = null,
        @b("TOTAL_CLEARANCES")
        val totalClearances: String? = null,
        @b("TOTAL_INTERCEPTED_CROSSES")
        val totalInterceptedCrosses: String? = null,
        @b("TOTAL_TACKLES")
        val totalTackles: String? = null,
        @b("GOAL_CONCEDED")
        val goalConceded: String? = null,
        @b("TOTAL_CLEAN_SHEETS")
        val totalCleanSheets: String? = null,
        @b("TOTAL_CLEAN_SHEETS_PERCENTAGE")
        val totalCleanSheetsPercentage: String? = null,
        @b("KEEPER_SAVES")
        val keeperSaves: String? = null,
        @b("PENALTY_SAVES")
        val penaltySaves: String? = null,
        @b("SAVES_PER_GAME")
        val savesPerGame: String? = null,
        @b("SAVES_PERCENTAGE")
        val savesPercentage: String? = null,
        @b("TOTAL_SHOTS_ALLOWED")
        val totalShotsAllowed: String? = null,
        @b("TOTAL_CARDS")
        val totalCards: String? = null,
        @b("TOTAL_RED_CARDS")
        val totalRedCards: String? = null,
        @b("TOTAL_YELLOW_CARDS")
        val totalYellowCards: String? = null,
        @b("FOUL_COMMIT_PER_GAME")
        val foulCommitPerGame: String? = null,
        @b("FOUL_SUFFERED")
        val foulSuffered: String? = null,
        @b("TOTAL_FOULS_COMMITTED")
        val totalFoulsCommitted: String? = null,
        @b("MINUTES_PLAYED")
        val minutesPlayed: String? = null,
        @b("TOTAL_STARTS")
        val totalStarts: String? = null,
        @b("TOTAL_SUBSTITUTE_IN")
        val totalSubstituteIn: String? = null,
        @b("TOTAL_OFFSIDES")
        val totalOffsides: String? = null,
        @b("TOTAL_AIR_CHALLENGES_WON")
        val totalAirChallengesWon: String? = null,
        @b("TOTAL_AIR_CHALLENGES_LOST")
        val totalAirChallengesLost: String? = null,
        @b("TOTAL_STARTS_PERCENTAGE")
        val totalStartsPercentage: String? = null,
        @b("NO_CONCEDING_IN_ROW")
        val noConcedingInRow: String? = null
    )

    /**
     * Requires only playerId; hasPlayer is the stricter check that also needs name and country.
     */
    fun isValid(): Boolean = playerId != null

    fun hasTeams(): Boolean = teams.isEmpty().not()

    fun hasStats(): Boolean {
        if (stats.isEmpty()) return false

        // A coach never shows statistics, even when the stats list has entries.
        if (getParticipantPosition() == ParticipantPositionEnum.COACH) {
            return false
        }

        return true
    }

    /**
     * A selector is offered only when there are two or more Stat entries, since one entry leaves
     * nothing to choose.
     */
    fun hasSelector(): Boolean = stats.size > 1

    /**
     * All three fields must be non-null; empty strings still pass.
     */
    fun hasPlayer(): Boolean {
        return  (playerId != null &&
                playerName != null &&
                countryId != null)
    }

    fun getParticipantPosition(): ParticipantPositionEnum {
        return ParticipantPositionEnum.fromId(position)
    }

    /**
     * The first entry in teams is taken as the current team, so the order of the list decides it;
     * the separate teamId field is not read here.
     */
    fun getCurrentTeamId(): String? {
        return teams.firstOrNull()?.teamId
    }

    /**
     * Returns null when teams is empty, and uses the same first-entry rule as getCurrentTeamId.
     */
    fun getCurrentTeamName(): String? {
        return teams.firstOrNull()?.teamName
    }

    fun getCurrentJerseyNumber(): String? {
        // Only the exact value "0" counts as no jersey number and gives null; any other value is
        // prefixed with "#", so "10" becomes "#10" and "00" becomes "#00".
        return teams.firstOrNull()?.number?.let { if (it.equals("0")) null else it }?.let { "#$it" }
    }

}
