/*
 * Pairs one match with its home and away market lists.
 */
package com.taltanix.bw.data.models.lantetix

import com.taltanix.bw.data.models.api.main.Match

data class LanteTixTrendsMarketDay (
    val match: Match?,
    val markets: LanteTixTrendsMarketDetails?
)
