/*
 * Gson model that wraps a JSON "players" array; players stays null when the key is missing.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Player

data class Players (
    @SerializedName("players") val players: ArrayList<Player>? = null
)
