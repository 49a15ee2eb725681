package com.mivenix.favourites.data.models.base.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Every stat is nullable text, including counts and points, so numeric use needs parsing and a
 * null check.
 */
data class LeagueTable(
    @b("draws") val draws: String? = null,
    @b("loss") val loss: String? = null,
    @b("goal_for") val goalFor: String? = null,
    @b("goal_against") val goalAgainst: String? = null,
    @b("goal_difference") val goalDifference: String? = null,
    @b("ranking") val ranking: String? = null,
    @b("team_id") val teamId: String? = null,
    @b("team_name") val teamName: String? = null,
    @b("played") val played: String? = null,
    @b("percentage") val percentage: String? = null,
    @b("points") val points: String? = null,
    @b("wins") val wins: String? = null
) : Serializable {
    /**
     * Fields are listed by hand in declaration order, so a new property must be added here too.
     */
    override fun toString(): String {
        return "LeagueTable(draws=" + draws + ", loss=" + loss + ", goalFor=" + goalFor + ", goalAgainst=" + goalAgainst + ", goalDifference=" + goalDifference + ", ranking=" + ranking + ", teamId=" + teamId + ", teamName=" + teamName + ", played=" + played + ", percentage=" + percentage + ", points=" + points + ", wins=" + wins + ")"
    }
}
