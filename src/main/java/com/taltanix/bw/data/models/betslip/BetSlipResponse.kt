package com.taltanix.bw.data.models.betslip

import X6.b

/**
 * url defaults to null, so callers must check it before using it.
 */
data class BetSlipResponse(
    @b("URL")
    val url: String? = null,
)
