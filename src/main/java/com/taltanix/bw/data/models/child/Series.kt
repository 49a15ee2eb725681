/*
 * Gson-mapped series state with current and total legs, a winner, a score list and a series-score
 * flag.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only winner and score may be null.
 */
data class Series(
    @SerializedName("current_leg") val currentLeg: Int,
    @SerializedName("total_legs") val totalLegs: Int,
    @SerializedName("winner") val winner: String?,
    @SerializedName("score") val score: List<String>?,
    @SerializedName("is_series_score") val isSeriesScore: Boolean
) : Serializable
