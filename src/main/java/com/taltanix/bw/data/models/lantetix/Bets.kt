/*
 * Groups two nullable Accumulator lists: accumulator uses its own name as key, bigAccumulator
 * reads big_accumulator.
 */
package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName

data class Bets(
    val accumulator: List<Accumulator>?,
    @SerializedName("big_accumulator")
    val bigAccumulator: List<Accumulator>?
)
