package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName as b

/**
 * Both fields are mutable and nullable, so readers must handle null.
 */
data class Broadcast(
    @b("channel_name")
    var channelName: String?,
    @b("type")
    var type: String?
)
