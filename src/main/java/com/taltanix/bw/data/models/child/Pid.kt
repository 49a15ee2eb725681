package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Only pid may be null. Id has no default and must be supplied.
 */
data class Pid(
    @b("pid") val pid: Long?,
    @b("id") val id: String,
) : Serializable
