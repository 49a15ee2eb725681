/*
 * Gson model pairing a numeric pid with a string id, both nullable.
 */
package com.taltanix.bw.data.models.api.main.shared

import com.google.gson.annotations.SerializedName

data class Opid(
    @SerializedName("pid")
    val pid: Int?,
    @SerializedName("id")
    val id: String?
)
