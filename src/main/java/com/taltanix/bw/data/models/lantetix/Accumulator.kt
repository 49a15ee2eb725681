/*
 * Pairs one Match with one LanteTixMarket; either side may be null.
 */
package com.taltanix.bw.data.models.lantetix

import com.taltanix.bw.data.models.api.main.Match

data class Accumulator(
    val match: Match?,
    val market: LanteTixMarket?
)
