package com.taltanix.bw.data.models.standings.child

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Open and Serializable, so fields added by subclasses must be serializable too.
 */
open class TableTeam : Serializable {
    @b("team_id")
    var teamId: String = ""

    @b("team_name")
    var teamName: String = ""

    /**
     * Null rather than empty when unset, unlike the string fields.
     */
    @b("form")
    var form: ArrayList<String>? = null

    /**
     * Match statistics are strings, so parse them before sorting or doing arithmetic.
     */
    @b("played")
    var played: String = ""

    @b("wins")
    var wins: String = ""

    @b("draws")
    var draws: String = ""

    @b("loss")
    var loss: String = ""

    @b("goal_for")
    var goalFor: String = ""

    @b("goal_against")
    var goalAgainst: String = ""

    @b("goal_difference")
    var goalDifference: String = ""

    @b("points")
    var points: String = ""

    @b("nrr")
    var nrr: String? = null

    @b("percentage")
    var percentage: String = ""

    @b("ranking")
    var ranking: Int = 0

    @b("stage_phases")
    var stagePhases: ArrayList<Int>? = null

    @b("in_progress")
    var inProgress: Int = 0

    var legendText: String? = null
    var legendColor: Int? = null
    var isTextBold: Int = 0

    var stagePhaseColor1: Int? = null
    var stagePhaseColor2: Int? = null
    var stagePhaseColor3: Int? = null
    var hasPhaseColor: Boolean = false

    var isLegend: Boolean = false
}
