/*
 * Gson maps snake_case JSON keys onto nullable fields.
 */
package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName

data class LanteTixStreakStreakDetail(
    @SerializedName("participant_position") val participantPosition: Int?,
    @SerializedName("streak_type") val streakType: String?,
    @SerializedName("streak_value") val streakValue: String?
) {
    /**
     * Exact, case-sensitive match; null or any other type returns false.
     */
    fun isWin() = this.streakType == "WIN"
}
