/*
 * Gson-mapped, serializable head-to-head summary: played match count, a draw count kept as a
 * string, and optional home/away team records.
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WidgetH2H(
    @SerializedName("played_matches")
    val playedMatches: Int = 0,

    @SerializedName("number_of_draws")
    val numberOfDraws: String = "0",

    @SerializedName("teams")
    val widgetH2HTeams: WidgetH2HTeams? = null,

) : Serializable
