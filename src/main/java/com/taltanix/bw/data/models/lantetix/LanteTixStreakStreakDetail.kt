package com.taltanix.bw.data.models.lantetix

import com.google.gson.annotations.SerializedName as b

data class LanteTixStreakStreakDetail(
    @b("participant_position") val participantPosition: Int?,
    @b("streak_type") val streakType: String?,
    @b("streak_value") val streakValue: String?
) {
    /**
     * Exact, case-sensitive comparison with "WIN"; a null or any other type gives false.
     */
    fun isWin() = this.streakType == "WIN"
}
