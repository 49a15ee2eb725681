package com.taltanix.bw.data.models.widget

import X6.b

/**
 * Markets defaults to null, so absent data differs from an empty list.
 */
data class WinOddsProbability(
    @b("markets_probs")
    val markets: List<WinOddsProbabilityMarket>? = null,
)
