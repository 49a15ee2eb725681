/*
 * Groups game leader entries by points, rebounds and assists, each read by Gson from the JSON key
 * of the same name.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameLeaders(
    @SerializedName("points")
    val points: ArrayList<GameLeadersGroup>? = null,
    @SerializedName("rebounds")
    val rebounds: ArrayList<GameLeadersGroup>? = null,
    @SerializedName("assists")
    val assists: ArrayList<GameLeadersGroup>? = null
) : Serializable
