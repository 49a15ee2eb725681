/*
 * Gson model that wraps a JSON "teams" array; teams stays null when the key is missing.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Team

data class Teams (
    @SerializedName("teams") var teams: ArrayList<Team>? = null
)
