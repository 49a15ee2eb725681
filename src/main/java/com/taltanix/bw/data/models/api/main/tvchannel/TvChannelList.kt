package com.taltanix.bw.data.models.api.main.tvchannel

import X6.b
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport

/**
 * A null matches list is distinct from an empty one.
 */
data class TvChannelList(
    @b("sport")
    var sport: Sport?,
    @b("matches")
    var matches: List<Match>?
)
