/*
 * Wraps a nullable list of BoxScoreTeam entries read from the JSON key teams.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoxScore(
    @SerializedName("teams") val teams: ArrayList<BoxScoreTeam>? = null
) : Serializable
