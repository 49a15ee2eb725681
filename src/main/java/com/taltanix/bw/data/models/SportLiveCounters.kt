package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * No field has a default or is nullable, so all three must be given.
 */
data class SportLiveCounters(
    @b("s_id")
    val sId: String,
    @b("s_name")
    val sName: String,
    @b("s_live_match_count")
    val sLiveMatchCount: Int
) : Serializable
