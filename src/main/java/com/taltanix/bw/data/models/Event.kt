/*
 * Gson-mapped event group with a nullable id, description and SubEvent list; unlike the other
 * models here, it is not Serializable.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Event(
    @SerializedName("id") val id: String?,
    @SerializedName("desc") val description: String?,
    @SerializedName("events") val events: ArrayList<SubEvent>?
)
