package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

/**
 * All stats are nullable strings, so callers must parse any numbers themselves.
 */
data class GameLeadersStats(
    @b("3PT") val pt: String? = null,
    @b("AST") val ast: String? = null,
    @b("DREB") val dreb: String? = null,
    @b("FG") val fg: String? = null,
    @b("FT") val ft: String? = null,
    @b("OREB") val oreb: String? = null,
    @b("PTS") val pts: String? = null,
    @b("REB") val reb: String? = null,
    @b("TO") val to: String? = null,
)
