/*
 * Gson and Serializable model of one sport's live match count, identified by sport id and name.
 */
package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SportLiveCounters(
    @SerializedName("s_id")
    val sId: String,
    @SerializedName("s_name")
    val sName: String,
    @SerializedName("s_live_match_count")
    val sLiveMatchCount: Int
) : Serializable
