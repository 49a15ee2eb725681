package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * All numeric fields default to 0, so an omitted value reads as 0.
 */
data class Comment(
    @b("txt") var text: String = "",
    @b("min") var minutes: Int = 0,
    @b("inj_time") var injuryTimeInMinutes: Int = 0,
    @b("type") var incidentType: Int = 0
) : Serializable
