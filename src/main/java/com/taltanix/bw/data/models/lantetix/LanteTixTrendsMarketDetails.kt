/*
 * Home and away market lists for one match; either may be null.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixTrendsMarketDetails(
    val home: List<LanteTixMarket>?,
    val away: List<LanteTixMarket>?
)
