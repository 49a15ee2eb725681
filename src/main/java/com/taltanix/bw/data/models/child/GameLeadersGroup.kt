/*
 * A Gson-mapped, Serializable record of one game leader, holding a player name, a team id and a
 * nested stat line.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameLeadersGroup(
    @SerializedName("playerName") val playerName: String? = null,
    @SerializedName("teamId") val teamId: String? = null,
    @SerializedName("stats") val stats: GameLeadersStats? = null,
) : Serializable
