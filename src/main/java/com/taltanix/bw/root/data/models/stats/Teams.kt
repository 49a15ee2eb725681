/*
 * Holds the list of seasons beneath MultiStats.teams, or null when that key is absent.
 */
package com.taltanix.bw.root.data.models.stats

import com.google.gson.annotations.SerializedName

data class Teams(

    @SerializedName("seasons")
    val seasons: List<Season>? = null
)
