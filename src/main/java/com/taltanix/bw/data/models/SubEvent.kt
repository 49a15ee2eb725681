package com.taltanix.bw.data.models

import com.google.gson.annotations.SerializedName as b

/**
 * Nests through subEvents. A value of 1 in isScoring marks scoring, which is what
 * filterScoringEvents checks.
 */
data class SubEvent(
    @b("desc") val description: String?,
    @b("desc_2") val description2: String?,
    @b("event_type") val eventType: String?,
    @b("events") val subEvents: ArrayList<SubEvent>?,
    @b("is_scoring") val isScoring: Int?,
    @b("player_name") val playerName: String?,
    @b("score") val score: ArrayList<Int>?,
    @b("team_number") val teamNumber: Int?,
)
