/*
 * Holds one season's team stats from the JSON key team_stats, or null when that key is absent.
 */
package com.taltanix.bw.root.data.models.stats

import com.google.gson.annotations.SerializedName

data class Season(

    @SerializedName("team_stats")
    val teamStats: List<TeamStat>? = null
)
