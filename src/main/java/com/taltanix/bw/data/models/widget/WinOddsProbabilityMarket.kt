package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName as b

/**
 * Every field defaults to null, including the probability list for this market.
 */
data class WinOddsProbabilityMarket(
    @b("market_name")
    val marketName: String? = null,
    @b("market_id")
    val marketId: String? = null,
    @b("prob")
    val probability: List<WinOddsProbabilityProbability>? = null,
)
