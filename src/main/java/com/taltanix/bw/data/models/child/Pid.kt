/*
 * Pairs a pid number, which may be null, with a required string id.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Pid(
    @SerializedName("pid") val pid: Long?,
    @SerializedName("id") val id: String,
) : Serializable
