package com.taltanix.bw.data.models.betslip

import X6.b

/**
 * Starts as an empty mutable list, so ids can be appended after construction.
 */
data class BetSlipPost(
    @b("OutcomeIds")
    val outcomeIds: ArrayList<String> = arrayListOf()
)
