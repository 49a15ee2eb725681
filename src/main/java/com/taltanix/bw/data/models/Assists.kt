/*
 * Gson maps JSON pl_name to assistPlayerName and id to incidentId; both default to empty.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Assists(
    @SerializedName("pl_name") var assistPlayerName: String = "",
    @SerializedName("id") var incidentId: String = ""
) : Serializable
