package com.taltanix.bw.data.models.lantetix

/**
 * Day lists are read directly here, not by list index as LanteTixStreak does.
 */
data class LanteTixTrendsMarkets (
    val today: List<LanteTixTrendsMarketDay>?,
    val tomorrow: List<LanteTixTrendsMarketDay>?
)
