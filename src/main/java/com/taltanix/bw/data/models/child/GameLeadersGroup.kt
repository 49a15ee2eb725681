package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

/**
 * Every field defaults to null, so callers must handle missing values.
 */
data class GameLeadersGroup(
    @b("playerName") val playerName: String? = null,
    @b("teamId") val teamId: String? = null,
    @b("stats") val stats: GameLeadersStats? = null,
)
