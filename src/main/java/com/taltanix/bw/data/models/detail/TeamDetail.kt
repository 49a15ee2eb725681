package com.taltanix.bw.data.models.detail

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.models.stats.TeamStats

data class TeamDetail(
    @b("id")
    var teamId: String? = null,
    @b("participants")
    var participantsList: ArrayList<Team> = arrayListOf(),
    @b("results")
    var resultList: ArrayList<Match> = arrayListOf(),
    @b("fixtures")
    var fixturesList: ArrayList<Match> = arrayListOf(),
    @b("epstats")
    var playerStats: TeamStats? = null,
) {
    /**
     * Only teamId matters here; empty lists still count as valid.
     */
    val isValid: Boolean
        get() = teamId != null

    fun hasSquad(): Boolean = participantsList.isNotEmpty()

    /**
     * False when playerStats is null, or when its stages are null or empty.
     */
    fun hasPlayerStats(): Boolean = !playerStats?.stages.isNullOrEmpty()
}
