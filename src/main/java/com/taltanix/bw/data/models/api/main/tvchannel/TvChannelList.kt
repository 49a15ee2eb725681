/*
 * Groups the matches for one sport inside a TvChannels broadcasts list; either field may be null.
 */
package com.taltanix.bw.data.models.api.main.tvchannel

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport

data class TvChannelList(
    @SerializedName("sport")
    var sport: Sport?,
    @SerializedName("matches")
    var matches: List<Match>?
)
