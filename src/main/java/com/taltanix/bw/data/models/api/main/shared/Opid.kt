package com.taltanix.bw.data.models.api.main.shared

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields are nullable and nothing here checks either one.
 */
data class Opid(
    @b("pid")
    val pid: Int?,
    @b("id")
    val id: String?
)
