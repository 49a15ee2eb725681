package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and fields stay non-null.
 */
data class Assists(
    @b("pl_name") var assistPlayerName: String = "",
    @b("id") var incidentId: String = ""
) : Serializable
