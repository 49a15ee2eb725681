/*
 * Wraps a single nullable Bets, which carries both accumulator lists.
 */
package com.taltanix.bw.data.models.lantetix

data class BettingToolDailyAcca(
    val bets: Bets?
)
