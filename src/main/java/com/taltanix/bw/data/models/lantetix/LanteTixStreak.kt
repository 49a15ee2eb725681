/*
 * Flattens nested win and loss day lists into four match-day lists, substituting an empty list for
 * any missing level.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixStreak(
    val wins: List<LanteTixStreakDay>?,
    val losses: List<LanteTixStreakDay>?,
) {
    val todayLosses get() = losses?.getOrNull(0)?.today ?: emptyList()
    val tomorrowLosses get() = losses?.getOrNull(1)?.tomorrow ?: emptyList()
    val todayWins get() = wins?.getOrNull(0)?.today ?: emptyList()
    val tomorrowWins get() = wins?.getOrNull(1)?.tomorrow ?: emptyList()
}
