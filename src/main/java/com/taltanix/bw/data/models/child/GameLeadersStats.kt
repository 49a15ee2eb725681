/*
 * Gson maps a game leader's box-score JSON keys, such as 3PT and PTS, onto these Kotlin
 * properties.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every stat is a nullable String, so a missing key becomes null rather than zero.
 */
data class GameLeadersStats(
    @SerializedName("3PT") val pt: String? = null,
    @SerializedName("AST") val ast: String? = null,
    @SerializedName("DREB") val dreb: String? = null,
    @SerializedName("FG") val fg: String? = null,
    @SerializedName("FT") val ft: String? = null,
    @SerializedName("OREB") val oreb: String? = null,
    @SerializedName("PTS") val pts: String? = null,
    @SerializedName("REB") val reb: String? = null,
    @SerializedName("TO") val to: String? = null,
) : Serializable
