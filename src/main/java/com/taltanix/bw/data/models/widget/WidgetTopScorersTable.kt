package com.taltanix.bw.data.models.widget

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.data.models.api.main.Team
import java.io.Serializable

/**
 * Goals and penalties are text defaulting to "0", while every other field defaults to null.
 */
data class WidgetTopScorersTable(
    @b("id")
    val id: String? = null,
    @b("ranking")
    val ranking: String? = null,
    @b("goals")
    val goals: String = "0",
    @b("participant_name")
    val participantName: String? = null,
    @b("penalties")
    val penalties: String = "0",
    @b("team")
    val team: Team? = null,
) : Serializable
