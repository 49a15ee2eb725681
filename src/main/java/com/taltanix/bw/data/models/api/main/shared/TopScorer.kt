package com.taltanix.bw.data.models.api.main.shared

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.data.models.api.main.Team
import java.io.Serializable

/**
 * points defaults to -1 while the other counts default to 0, and it alone is mutable. A non-null
 * team is serialized along with this object, so Team must be Serializable.
 */
data class TopScorer(
    @b("assists")
    val assists: Int = 0,
    @b("goals")
    val goals: Int = 0,
    @b("id")
    val participantId: String? = null,
    @b("penalties")
    val penalties: Int = 0,
    @b("participant_name")
    val participantName: String = "",
    @b("points")
    var points: Int = -1,
    @b("ranking")
    val ranking: Int = 0,
    @b("team")
    val team: Team? = null
) : Serializable
