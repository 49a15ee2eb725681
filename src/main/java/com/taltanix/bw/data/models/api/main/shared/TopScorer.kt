/*
 * Gson model of one player's scoring statistics; being Serializable, it also needs its Team value
 * to be serializable at runtime.
 */
package com.taltanix.bw.data.models.api.main.shared

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Team
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for absent keys.
 */
data class TopScorer(
    @SerializedName("assists")
    val assists: Int = 0,
    @SerializedName("goals")
    val goals: Int = 0,
    @SerializedName("id")
    val participantId: String? = null,
    @SerializedName("penalties")
    val penalties: Int = 0,
    @SerializedName("participant_name")
    val participantName: String = "",
    @SerializedName("points")
    var points: Int = -1,
    @SerializedName("ranking")
    val ranking: Int = 0,
    @SerializedName("team")
    val team: Team? = null
) : Serializable
