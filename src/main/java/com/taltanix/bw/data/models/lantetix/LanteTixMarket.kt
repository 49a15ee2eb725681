/*
 * Gson model for one market, with every JSON field nullable and mapped by an explicit key, plus a
 * derived percent string.
 */
package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName

data class LanteTixMarket(
    @SerializedName("label") val label: String?,
    @SerializedName("outcome") val outcome: LanteTixOutcome?,
    @SerializedName("probability") val probability: String?,
    @SerializedName("team_id") val teamId: String?,
    @SerializedName("team_name") val teamName: String?,
    @SerializedName("text") val text: String?,
) {
    /**
     * Appends a percent sign to probability, so "62" gives "62%"; a null probability gives "null%"
     * because string templates print null.
     */
    val probabilityPercent: String
        get() = "$probability%"
}
