package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName as b

data class LanteTixMarket(
    @b("label") val label: String?,
    @b("outcome") val outcome: LanteTixOutcome?,
    @b("probability") val probability: String?,
    @b("team_id") val teamId: String?,
    @b("team_name") val teamName: String?,
    @b("text") val text: String?,
) {
    /**
     * Appends a percent sign to the raw text: "62" gives "62%", and null gives "null%".
     */
    val probabilityPercent: String
        get() = "$probability%"
}
