package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.match.MatchOverallStatus

data class Event(

    @b("id")
    var id: String? = null,

    @b("start")
    var start: String? = null,

    @b("end")
    var end: String? = null,

    @b("pids")
    val pids: List<Pid>?,

    @b("ut")
    val ut: Long?,

    @b("status")
    val status: Long?,

    @b("o_status")
    val oStatus: Int?,

    @b("elapsed_t")
    val elapsedT: Long?,

    @b("round")
    val round: String?,

    @b("total_rounds")
    val totalRounds: String?,

    @b("cov")
    val cov: Long?,

    @b("score")
    val score: List<String>?,

    @b("ft_score")
    val ftScore: List<String>?,

    @b("pen_score")
    val penScore: List<String>?,

    @b("teams")
    val teams: List<Team>?,

    @b("series")
    val series: List<Series>?,

    ) {

    /**
     * True only when fromId(oStatus) yields FINISHED. Enum constants are singletons, so the
     * identity check is enough.
     */
    fun finished(): Boolean {
        return MatchOverallStatus.fromId(oStatus) === MatchOverallStatus.FINISHED
    }

    /**
     * Needs at least two teams, with both of the first two names non-empty. isNotEmpty accepts
     * either name.
     */
    fun isMatch() = teams != null && teams.isNotEmpty() && teams.size > 1 &&
                !teams[0].teamName.isNullOrEmpty() && !teams[1].teamName.isNullOrEmpty()

    fun isNotEmpty() = teams != null && teams.isNotEmpty() && teams.size > 1 &&
            (!teams[0].teamName.isNullOrEmpty() || !teams[1].teamName.isNullOrEmpty())
}
