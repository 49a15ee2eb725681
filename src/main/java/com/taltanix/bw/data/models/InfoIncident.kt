/*
 * Holds one match incident as read from JSON by Gson, with the incoming player's fields and a
 * parallel "Out" set for a second player. The derived flags below match the raw integer type
 * against IncidentType values.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.enums.IncidentType
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor.
 * periodSize has no SerializedName, so Gson matches it by its field name.
 */
data class InfoIncident(

    @SerializedName("period")
    var period: String? = null,

    @SerializedName("incidentMinute")
    var incidentMinute: String? = null,

    @SerializedName("min")
    var minutes: Int = 0,

    @SerializedName("min_plus")
    var minutesPlus: Int? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("pos")
    var position: Int = 0,

    @SerializedName("pl_id")
    var playerId: String? = null,

    @SerializedName("pl_num")
    var playerNumber: Int = 0,

    @SerializedName("pl_name")
    var playerName: String = "",

    @SerializedName("pl_s_name")
    var playerShortName: String = "",

    @SerializedName("pl_id_o")
    var playerIdOut: String? = null,

    @SerializedName("pl_num_o")
    var playerNumberOut: Int = 0,

    @SerializedName("pl_name_o")
    var playerNameOut: String = "",

    @SerializedName("pl_s_name_o")
    var playerShortNameOut: String = "",

    @SerializedName("type")
    var typeOfIncident: Int = 0,

    @SerializedName("score")
    var mainScore: ArrayList<Int>? = null,

    @SerializedName("assists")
    var assists: ArrayList<Assists>? = arrayListOf(),

    var periodSize: Int = 0

) : Serializable {

    /**
     * True when the type equals either own-goal value, regular or extra time.
     */
    val isOwnGoal: Boolean
        get() = typeOfIncident == IncidentType.OWN_GOAL.value || typeOfIncident == IncidentType.EXTRA_TIME_OWN_GOAL.value

    /**
     * Scored penalties in play and in a shootout both count.
     */
    val isPenalty: Boolean
        get() = typeOfIncident == IncidentType.PENALTY.value || typeOfIncident == IncidentType.SHOOTOUT_PENALTY.value

    /**
     * Mirrors isPenalty for missed kicks, shootout included.
     */
    val isPenaltyMissed: Boolean
        get() = typeOfIncident == IncidentType.MISSED_PENALTY.value || typeOfIncident == IncidentType.SHOOTOUT_MISSED_PENALTY.value

    /**
     * Covers both a cancelled open-play goal and a cancelled penalty goal.
     */
    val isVarNoGoal: Boolean
        get() = typeOfIncident == IncidentType.VAR_CANCELED_GOAL.value || typeOfIncident == IncidentType.VAR_CANCELLED_PENALTY_GOAL.value
}
