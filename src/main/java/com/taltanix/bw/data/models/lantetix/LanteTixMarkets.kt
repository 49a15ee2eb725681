/*
 * Holds home and away LanteTixMarket lists as mutable properties that default to empty lists.
 */
package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName

data class LanteTixMarkets(
    @SerializedName("home")
    var home: List<LanteTixMarket> = emptyList(),
    @SerializedName("away")
    var away: List<LanteTixMarket> = emptyList()
)
