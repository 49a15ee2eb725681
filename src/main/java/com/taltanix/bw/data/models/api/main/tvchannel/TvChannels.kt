package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName as b

/**
 * broadcasts and country may each be null independently.
 */
data class TvChannels(
    @b("broadcasts")
    var broadcasts: List<TvChannelList>?,
    @b("country")
    var country: TvChannelCountry?
)
