/*
 * Gson request model whose outcomeIds list is written under the JSON key OutcomeIds.
 */
package com.taltanix.bw.data.models.betslip

import com.google.gson.annotations.SerializedName

data class BetSlipPost(
    @SerializedName("OutcomeIds")
    val outcomeIds: ArrayList<String> = arrayListOf()
)
