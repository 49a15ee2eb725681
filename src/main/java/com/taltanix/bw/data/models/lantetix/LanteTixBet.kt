/*
 * Pairs a Match with a LanteTixMarket, the same shape as Accumulator.
 */
package com.taltanix.bw.data.models.lantetix

import com.taltanix.bw.data.models.api.main.Match

data class LanteTixBet(
    val match: Match?,
    val market: LanteTixMarket?
)
