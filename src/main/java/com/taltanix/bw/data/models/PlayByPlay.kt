package com.taltanix.bw.data.models

import X6.b

/**
 * Every field is nullable with no default, so readers must handle null.
 */
data class PlayByPlay(
    @b("events")
    val events: ArrayList<Event>?,

    @b("inning_half")
    val inningHalf: String?,

    @b("inning_number")
    val inningNumber: Int?,

    @b("period_number")
    val periodNumber: Int?,

    @b("period_type")
    val periodType: String?
)
