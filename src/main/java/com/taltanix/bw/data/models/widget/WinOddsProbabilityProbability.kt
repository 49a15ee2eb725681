package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName as b
import com.mivenix.favourites.data.enums.odds.OutcomeIdentifier

/**
 * The numeric and percent-text probabilities are separate fields; neither is derived from the
 * other.
 */
data class WinOddsProbabilityProbability(
    @b("outcome_identifier")
    val outcomeIdentifier: OutcomeIdentifier? = null,
    @b("probability")
    val probability: Float? = null,
    @b("probability_pct")
    val probabilityPercent: String? = null,
)
