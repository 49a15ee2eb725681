/*
 * Holds one team's data, which Gson fills from the JSON keys named in @SerializedName, plus checks
 * that report which parts are present. The lists default to empty, so the checks test for
 * emptiness.
 */
package com.taltanix.bw.data.models.detail

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.models.stats.TeamStats

data class TeamDetail(
    @SerializedName("id")
    var teamId: String? = null,
    @SerializedName("participants")
    var participantsList: ArrayList<Team> = arrayListOf(),
    @SerializedName("results")
    var resultList: ArrayList<Match> = arrayListOf(),
    @SerializedName("fixtures")
    var fixturesList: ArrayList<Match> = arrayListOf(),
    @SerializedName("epstats")
    var playerStats: TeamStats? = null,
) {
    /**
     * Only teamId decides validity, so a team whose lists are all empty still counts as valid.
     */
    val isValid: Boolean
        get() = teamId != null

    fun hasSquad(): Boolean = participantsList.isNotEmpty()

    /**
     * A null playerStats makes the safe call yield null, which counts as empty, so the result is
     * false.
     */
    fun hasPlayerStats(): Boolean = !playerStats?.stages.isNullOrEmpty()
}
