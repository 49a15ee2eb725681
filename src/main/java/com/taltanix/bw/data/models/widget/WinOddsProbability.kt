/*
 * Root of the win-probability JSON: a list of markets under markets_probs.
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName

data class WinOddsProbability(
    @SerializedName("markets_probs")
    val markets: List<WinOddsProbabilityMarket>? = null,
)
