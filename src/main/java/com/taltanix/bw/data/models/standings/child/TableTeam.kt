/*
 * Holds one team row of a standings table. Gson fills the annotated fields from their JSON keys
 * and keeps counts, goals and points as strings, just as they arrive. Fields left without an
 * annotation are matched by their Kotlin names instead.
 */
package com.taltanix.bw.data.models.standings.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class TableTeam : Serializable {
    @SerializedName("team_id")
    var teamId: String = ""

    @SerializedName("team_name")
    var teamName: String = ""

    /**
     * This stays null when the JSON has no form key, because Gson sets only the fields that appear
     * in the input.
     */
    @SerializedName("form")
    var form: ArrayList<String>? = null

    @SerializedName("played")
    var played: String = ""

    @SerializedName("wins")
    var wins: String = ""

    @SerializedName("draws")
    var draws: String = ""

    @SerializedName("loss")
    var loss: String = ""

    @SerializedName("goal_for")
    var goalFor: String = ""

    @SerializedName("goal_against")
    var goalAgainst: String = ""

    @SerializedName("goal_difference")
    var goalDifference: String = ""

    @SerializedName("points")
    var points: String = ""

    @SerializedName("nrr")
    var nrr: String? = null

    @SerializedName("percentage")
    var percentage: String = ""

    @SerializedName("ranking")
    var ranking: Int = 0

    @SerializedName("stage_phases")
    var stagePhases: ArrayList<Int>? = null

    @SerializedName("in_progress")
    var inProgress: Int = 0

    /**
     * These fields have no SerializedName, so Gson can fill them only from keys spelled exactly
     * like the field names.
     */
    var legendText: String? = null
    var legendColor: Int? = null
    var isTextBold: Int = 0

    var stagePhaseColor1: Int? = null
    var stagePhaseColor2: Int? = null
    var stagePhaseColor3: Int? = null
    var hasPhaseColor: Boolean = false

    var isLegend: Boolean = false
}
