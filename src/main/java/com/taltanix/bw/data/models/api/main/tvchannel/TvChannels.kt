/*
 * Top-level TV listing: a country and its per-sport match lists, both nullable.
 */
package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName

data class TvChannels(
    @SerializedName("broadcasts")
    var broadcasts: List<TvChannelList>?,
    @SerializedName("country")
    var country: TvChannelCountry?
)
