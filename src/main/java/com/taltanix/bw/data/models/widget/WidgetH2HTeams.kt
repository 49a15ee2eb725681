/*
 * Pairs the optional home and away WidgetH2HTeam records, read from the JSON keys "home" and
 * "away".
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WidgetH2HTeams(
    @SerializedName("home")
    val home: WidgetH2HTeam? = null,

    @SerializedName("away")
    val away: WidgetH2HTeam? = null,

    ) : Serializable
