/*
 * Splits LanteTixBet entries into today and tomorrow lists, each possibly null.
 */
package com.taltanix.bw.data.models.lantetix

data class LanteTixBets(
    val today: List<LanteTixBet>?,
    val tomorrow: List<LanteTixBet>?
)
