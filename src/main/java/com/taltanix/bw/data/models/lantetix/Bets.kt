package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName as b

/**
 * Either list may be null rather than empty, so check both cases.
 */
data class Bets(
    val accumulator: List<Accumulator>?,
    @b("big_accumulator")
    val bigAccumulator: List<Accumulator>?
)
