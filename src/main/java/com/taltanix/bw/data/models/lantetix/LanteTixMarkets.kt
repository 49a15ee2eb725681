package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName as b

/**
 * Both sides can be reassigned and start as empty lists rather than null.
 */
data class LanteTixMarkets(
    @b("home")
    var home: List<LanteTixMarket> = emptyList(),
    @b("away")
    var away: List<LanteTixMarket> = emptyList()
)
