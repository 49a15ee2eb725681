/*
 * Gson-mapped commentary line with text, minute, injury time and an integer incident type.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Comment(
    @SerializedName("txt") var text: String = "",
    @SerializedName("min") var minutes: Int = 0,
    @SerializedName("inj_time") var injuryTimeInMinutes: Int = 0,
    @SerializedName("type") var incidentType: Int = 0
) : Serializable
