/*
 * Gson model that reads the JSON key URL into url, which is null when absent.
 */
package com.taltanix.bw.data.models.betslip

import com.google.gson.annotations.SerializedName

data class BetSlipResponse(
    @SerializedName("URL")
    val url: String? = null,
)
