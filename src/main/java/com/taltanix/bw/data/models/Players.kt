package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.data.models.api.main.Player

/**
 * Holds the list under the "players" key. It defaults to null, not to an empty list.
 */
data class Players (
    @b("players") val players: ArrayList<Player>? = null
)
