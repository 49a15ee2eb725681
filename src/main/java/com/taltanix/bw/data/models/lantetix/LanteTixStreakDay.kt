package com.taltanix.bw.data.models.lantetix

/**
 * Either list may be null. LanteTixStreak reads today at index 0 and tomorrow at index 1.
 */
data class LanteTixStreakDay(
    val today: List<LanteTixStreakMatchDay>?,
    val tomorrow: List<LanteTixStreakMatchDay>?
)
