package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Only winner and score may be null. The other fields must be supplied.
 */
data class Series(
    @b("current_leg") val currentLeg: Int,
    @b("total_legs") val totalLegs: Int,
    @b("winner") val winner: String?,
    @b("score") val score: List<String>?,
    @b("is_series_score") val isSeriesScore: Boolean
) : Serializable
