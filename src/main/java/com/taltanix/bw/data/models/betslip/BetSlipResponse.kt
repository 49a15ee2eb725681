package com.taltanix.bw.data.models.betslip

import com.google.gson.annotations.SerializedName as b

/**
 * url defaults to null, so callers must check it before using it.
 */
data class BetSlipResponse(
    @b("URL")
    val url: String? = null,
)
