package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields default to null, so a row may lack a name or stats.
 */
data class BoxScoreGroup(
    @b("playerName") val playerName: String? = null,
    @b("stats") val stats: BoxScoreStats? = null

)
