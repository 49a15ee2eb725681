/*
 * Gson model of one broadcast's channel name and type, both nullable and mutable.
 */
package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName

data class Broadcast(
    @SerializedName("channel_name")
    var channelName: String?,
    @SerializedName("type")
    var type: String?
)
