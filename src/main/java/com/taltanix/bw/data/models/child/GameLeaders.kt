package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Each stat category is its own nullable list. A missing key stays null.
 */
data class GameLeaders(
    @b("points")
    val points: ArrayList<GameLeadersGroup>? = null,
    @b("rebounds")
    val rebounds: ArrayList<GameLeadersGroup>? = null,
    @b("assists")
    val assists: ArrayList<GameLeadersGroup>? = null
) : Serializable
