/*
 * Holds one event of a draw, read by Gson from its JSON keys with scores, teams and series as
 * lists, and adds checks on its status and on whether its teams are filled in.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import java.io.Serializable

data class Event(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("start")
    var start: String? = null,

    @SerializedName("end")
    var end: String? = null,

    @SerializedName("pids")
    val pids: List<Pid>?,

    @SerializedName("ut")
    val ut: Long?,

    @SerializedName("status")
    val status: Long?,

    @SerializedName("o_status")
    val oStatus: Int?,

    @SerializedName("elapsed_t")
    val elapsedT: Long?,

    @SerializedName("round")
    val round: String?,

    @SerializedName("total_rounds")
    val totalRounds: String?,

    @SerializedName("cov")
    val cov: Long?,

    @SerializedName("score")
    val score: List<String>?,

    @SerializedName("ft_score")
    val ftScore: List<String>?,

    @SerializedName("pen_score")
    val penScore: List<String>?,

    @SerializedName("teams")
    val teams: List<Team>?,

    @SerializedName("series")
    val series: List<Series>?,

    ) : Serializable {

    fun finished(): Boolean {
        // Compares by identity with the FINISHED constant that fromId returns for the raw o_status
        // value.
        return MatchOverallStatus.fromId(oStatus) === MatchOverallStatus.FINISHED
    }

    /**
     * Needs at least two teams, with both of the first two names non-empty; teams named "A" and ""
     * fail here.
     */
    fun isMatch() = teams != null && teams.isNotEmpty() && teams.size > 1 &&
                !teams[0].teamName.isNullOrEmpty() && !teams[1].teamName.isNullOrEmpty()

    /**
     * Passes when either of the first two team names is non-empty, so teams named "A" and "" pass.
     */
    fun isNotEmpty() = teams != null && teams.isNotEmpty() && teams.size > 1 &&
            (!teams[0].teamName.isNullOrEmpty() || !teams[1].teamName.isNullOrEmpty())
}
