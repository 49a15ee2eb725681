/*
 * Holds one top-scorer row that Gson fills from JSON, with the scorer's team nested inside.
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Team
import java.io.Serializable

/**
 * Counts stay strings; a missing goals or penalties key reads as "0".
 */
data class WidgetTopScorersTable(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("ranking")
    val ranking: String? = null,
    @SerializedName("goals")
    val goals: String = "0",
    @SerializedName("participant_name")
    val participantName: String? = null,
    @SerializedName("penalties")
    val penalties: String = "0",
    @SerializedName("team")
    val team: Team? = null,
) : Serializable
