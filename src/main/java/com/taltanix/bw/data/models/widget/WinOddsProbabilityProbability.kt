/*
 * One outcome in a market: Gson maps outcome_identifier to an OutcomeIdentifier enum, holding the
 * probability as a Float and as a percent string.
 */
package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName
import com.mivenix.favourites.data.enums.odds.OutcomeIdentifier

data class WinOddsProbabilityProbability(
    @SerializedName("outcome_identifier")
    val outcomeIdentifier: OutcomeIdentifier? = null,
    @SerializedName("probability")
    val probability: Float? = null,
    @SerializedName("probability_pct")
    val probabilityPercent: String? = null,
)
