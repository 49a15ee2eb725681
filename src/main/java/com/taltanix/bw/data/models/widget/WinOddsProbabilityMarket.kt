/*
 * One market from that list, named and identified by strings, holding its per-outcome
 * probabilities under the prob key.
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName

data class WinOddsProbabilityMarket(
    @SerializedName("market_name")
    val marketName: String? = null,
    @SerializedName("market_id")
    val marketId: String? = null,
    @SerializedName("prob")
    val probability: List<WinOddsProbabilityProbability>? = null,
)
